/*
 * Writes small diagnostic text files under a Token folder in the app's external files directory,
 * recording whether the current auth token is present. Both methods take the same steps: create
 * the folder, create the file, then overwrite it with a message chosen by the auth bean's token.
 * Each call replaces the previous contents, so only the latest message remains.
 */
package app.lorvilix

import android.util.Log
import com.evratix.common.config.ApplicationConfig
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.AuthBean
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

object TokenFileLogger {

    private val tokenDirPath = "${ApplicationConfig.context.getExternalFilesDir(null)}" + File.separator + "Token" + File.separator
    /**
     * Resolves to the same folder as tokenDirPath, so conflict.txt and token.txt sit side by side.
     */
    private val conflictDirPath = "${ApplicationConfig.context.getExternalFilesDir(null)}" + File.separator + "Token" + File.separator

    /**
     * 冲突日志
     */
    fun writeConflictLog(info : String?) {
        val dir = File(conflictDirPath)
        if (!dir.exists()) {
            // mkdir creates only the last folder in the path, not any missing parents.
            val isMkdir = dir.mkdir()
            if (isMkdir){
                Log.i("File", "make dir success $isMkdir")
            }
        }
        val file = File(conflictDirPath, "conflict.txt")
        if (!file.exists()) {
            try {
                // Failures are ignored here; FileWriter below also creates the file if it is
                // missing.
                file.createNewFile()
            } catch (e: Exception) {
            }
        }
        var token: AuthBean?
        try {
            token = AppApplication.getAuthBean()
            // FileWriter without append truncates the file, so each call keeps one message.
            BufferedWriter(FileWriter(file)).use {
                // A null bean, a null token and an empty token all produce the "empty" message.
                if (token == null || token.token.isNullOrEmpty()) {
                    it.write("IM登录冲突 token为空")
                } else {
                    // A null info value is written as the text "null".
                    it.write("IM登录冲突 token : 已存在"+" \n "+info)
                }
            }
        }catch (e: Exception){

        }

    }

    fun writeTokenLog(url : String?){
        val dir = File(tokenDirPath)
        if (!dir.exists()) {
            val isMkdir = dir.mkdir()
            if (isMkdir){
                Log.i("File", "make dir success $isMkdir")
            }
        }
        val file = File(tokenDirPath, "token.txt")
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: Exception) {
            }
        }
        var token: AuthBean?
        try {
            // Any exception from reading the bean or writing the file is silently dropped.
            token = AppApplication.getAuthBean()
            BufferedWriter(FileWriter(file)).use {
                if (token == null || token.token.isNullOrEmpty()) {
                    it.write("token为空")
                } else {
                    // A null url is written as "url:null".
                    it.write("url:${url}"+" \n "+"token已存在")
                }
            }
        }catch (e: Exception){

        }

    }
}
