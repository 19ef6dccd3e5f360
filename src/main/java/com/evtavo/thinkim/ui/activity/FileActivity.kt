/*
 * Shows a chat file attachment as its name, its size and one action button, and offers to save the
 * file to the public Downloads folder. start passes four string extras, and initView reads them
 * back by the same keys. The button has three states: it opens an existing non-empty local file,
 * it is disabled as damaged when that file is empty, and it downloads the file when there is no
 * local copy. After a successful download, the button is switched to the open handler. The title
 * bar's right action shows a dialog that saves whatever file localPath points to at that moment.
 */
package com.evtavo.thinkim.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView

import androidx.core.widget.ContentLoadingProgressBar

import com.blankj.utilcode.util.ToastUtils
import com.evtavo.thinkim.R
import com.evtavo.thinkim.core.im.listener.DownListener
import com.evtavo.thinkim.ui.widget.CommonTitleView

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.UriUtils
import lib.core.diag.ui.diagnose.manager.DraftBoxFragment
import app.chat.dialog.BottomFileDialog as SaveFileDialog
import com.elvishew.xlog.XLog
import app.download.DownloadHelper
import app.im.common.file.transfer.config.DownloadPaths
import app.ui.util.FileSizeUtils
import app.im.common.util.MediaSaver
import app.im.common.util.ResourceUtils

import java.io.File
import java.io.FileInputStream

class FileActivity:BaseIMActivity<DraftBoxFragment>() {

    private lateinit var fileName:String
    private lateinit var fileUrl:String
    /**
     * Starts as the path from the intent and is replaced with the downloaded file's absolute path
     * in onComplete, so openListener and the save dialog then act on the new file.
     */
    private lateinit var localPath:String
    private lateinit var size:String
    private lateinit var ctv:CommonTitleView
    private lateinit var tvName:TextView
    private lateinit var tvSize:TextView
    private lateinit var progressBar: ContentLoadingProgressBar
    private lateinit var tvBtn:TextView
    /**
     * Created on the first right-click and reused after that, so its listener is attached only
     * once.
     */
    private var fileDialog: SaveFileDialog? = null

    companion object {
        /**
         * The extra keys here must match the getStringExtra keys in initView, or the screen gets
         * the string "null" instead.
         */
        fun start(
            context: Context,
            fileUrl: String,
            localPath: String,
            fileName: String,
            size: String
        ) {
            val intent = Intent(context, FileActivity::class.java)
            intent.putExtra("fileUrl", fileUrl)
            intent.putExtra("fileName", fileName)
            intent.putExtra("localPath", localPath)
            intent.putExtra("size", size)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_file
    }

    private val openListener = View.OnClickListener {
        // Does nothing when the file is missing. A failing startActivity, such as when no app
        // handles the URI, becomes the unrecognized-file toast.
        if(FileUtils.isFileExists(localPath)){
            val uri = UriUtils.file2Uri(FileUtils.getFileByPath(localPath))
            // APK files get the intent from IntentUtils.getInstallAppIntent instead of a plain ACTION_VIEW.
            val intent: Intent = if (fileName.indexOf(".apk")!=-1) {// 如果传入的文件为APK
                IntentUtils.getInstallAppIntent(uri)
            } else {
                Intent(Intent.ACTION_VIEW, uri)
            }
            try {
                startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.im_unrecognized_file))
            }
        }
    }

    private val downListener = View.OnClickListener {
        progressBar.visibility = View.VISIBLE
        val lastName = fileUrl.substring(fileUrl.lastIndexOf("/")+1,fileUrl.length)
        // This local shadows the field, which is updated only once the download completes.
        val localPath = DownloadPaths.getDownloadDir()+ File.separator+lastName
        downFile(fileUrl, localPath)
    }

    override fun initView() {
        ctv = findViewById<CommonTitleView>(R.id.ctv)!!
        tvName = findViewById<TextView>(R.id.tv_name)!!
        tvSize = findViewById<TextView>(R.id.tv_size)!!
        progressBar = findViewById<ContentLoadingProgressBar>(R.id.progress_bar)!!
        tvBtn = findViewById<TextView>(R.id.tv_btn)!!
        // true when the local file exists but is empty
        var fileDamage = false
        val intent = intent
        if(intent!=null){
            // String?.toString() turns a missing extra into the string "null". For localPath, that
            // string names no existing file, so the download branch is taken.
            fileName = intent.getStringExtra("fileName").toString()
            fileUrl = intent.getStringExtra("fileUrl").toString()
            size = intent.getStringExtra("size").toString()
            localPath = intent.getStringExtra("localPath").toString()
            tvSize.setText(size)
            tvName.setText(fileName)
            // A zero-length file counts as damaged and gets no click listener. A missing file gets
            // the download handler.
            if(FileUtils.isFileExists(localPath)){
                if(File(localPath).length()<=0) {
                    tvBtn.setText(ResourceUtils.getString(R.string.im_file_damaged))
                    fileDamage = true
                } else {
                    tvBtn.setText(ResourceUtils.getString(R.string.im_open_with_other_app))
                    tvBtn.setOnClickListener(openListener)
                    fileDamage = false
                }
            }else{
                tvBtn.setText(ResourceUtils.getString(R.string.im_download_file))
                tvBtn.setOnClickListener(downListener)
                fileDamage = false
            }

            tvBtn.setEnabled(!fileDamage)

        }
        ctv.setRightClickListener {
            // fileDamage is set only in initView, so a file that becomes valid after a download is
            // never flagged here.
            if(fileDamage) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.im_file_damaged))
                return@setRightClickListener
            }
            if (fileDialog == null) {
                fileDialog =
                    SaveFileDialog.newInstance(ResourceUtils.getString(R.string.im_save_to_local))
                fileDialog?.setListener {
                    // The check runs at click time, so a file downloaded after the dialog was
                    // created is still found.
                    if(FileUtils.isFileExists(localPath)) {
                        saveFileToDownloads(File(localPath))
                    }else {
                        ToastUtils.showShort(ResourceUtils.getString(R.string.im_please_down))

                    }
                    fileDialog?.dismiss()
                }
            }
            fileDialog?.show(
                supportFragmentManager,
                "file"
            )

        }
    }

    private fun downFile(fileUrl: String, localPath: String) {
        XLog.d("downFile URL ${fileUrl} ${localPath}")
        DownloadHelper.download(fileUrl,localPath,object :DownListener{
            override fun onProgress(progress: Int, total: Int) {
                super.onProgress(progress, total)
                progressBar.visibility = View.VISIBLE
                // With progress 512 and total 2048, this computes 0.25 * 100 = 25 and shows
                // "(25%)". Float math keeps small ratios from truncating to 0 before the
                // multiplication.
                tvBtn.setText(ResourceUtils.getString(R.string.im_downloading)+"("+(progress*1f/total*100).toInt()+"%)")
            }

            override fun onComplete() {
               progressBar.visibility = View.GONE
               val file = FileUtils.getFileByPath(localPath)
                // If the file is missing, only the progress bar is hidden, and the button keeps
                // its download label and handler.
                if(file.exists()) {
                    this@FileActivity.localPath = file.absolutePath
                    tvBtn.setText(ResourceUtils.getString(R.string.im_open_with_other_app))
                    tvSize.setText(FileSizeUtils.formatFileSize(localPath))
                    tvBtn.setOnClickListener(openListener)
                    XLog.d("下载 onComplete ")
                }
            }

            override fun onError(e: Throwable?) {
                progressBar.visibility = View.GONE
                // The downListener stays attached, so tapping the button again retries the
                // download.
                tvBtn.setText(ResourceUtils.getString(R.string.im_download_fail))

                XLog.d("下载 onError ${e}")
            }
        })

    }

    private fun saveFileToDownloads(file: File) {
        val downloadFolder =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // For a file "a.pdf", this builds ".../Download/ChatFiles/a.pdf". The string is shown in
        // both success toasts, but only the direct-copy branch writes to it. MediaSaver receives
        // only the source path and the name.
        val downloadFolder1 = downloadFolder?.path + File.separator + "ChatFiles"+ File.separator+file.name

        // MediaSaver decides between inserting through MediaStore and copying to the file path. In
        // either branch, any exception becomes the save-failed toast.
        if (MediaSaver.canSaveToMediaStore()) {
            try {
                MediaSaver.saveToMediaStore(this, file.absolutePath, file.name)
                ToastUtils.showShort(ResourceUtils.getString(R.string.im_file_saved)+downloadFolder1)
            }catch (e:Exception) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.im_save_fail))

            }
        } else {
            // Only Downloads itself is created here. Creating the ChatFiles subfolder is left to
            // FileIOUtils.writeFileFromIS.
            if (!downloadFolder.exists()) {
                downloadFolder.mkdirs()
            }
            try {
                FileIOUtils.writeFileFromIS(downloadFolder1, FileInputStream(file))
                ToastUtils.showShort(ResourceUtils.getString(R.string.im_file_saved)+downloadFolder1)
            } catch (e: Exception) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.im_save_fail))

            }
        }
    }
}
