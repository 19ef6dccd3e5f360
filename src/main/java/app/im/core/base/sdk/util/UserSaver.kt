package app.im.core.base.sdk.util

import android.content.Context
import app.download.UserRepository
import com.evtavo.thinkim.core.im.bean.ThinkIMUser
import com.evtavo.thinkim.core.im.bean.ThinkIMService
import com.google.gson.Gson
import think.im.core.base.app.helper.AppContextHolder

/** Keeps the customer-service agent of the open service dialog across starts. */
object UserSaver {
    private val prefs get() = AppContextHolder.instance.getSharedPreferences("think_im", Context.MODE_PRIVATE)

    fun saveService(service: ThinkIMService) {
        prefs.edit().putString("service", Gson().toJson(service)).apply()
    }

    fun loadService(): ThinkIMService? =
        prefs.getString("service", null)?.let { Gson().fromJson(it, ThinkIMService::class.java) }

    /** Stores a chat user (name, avatar) in the IM store. */
    fun saveUser(user: ThinkIMUser) = UserRepository.saveUser(user)

    fun clearSession() {
        prefs.edit().remove("service").apply()
    }
}
