/*
 * Gives the customer-service account's fixed uid "10086", its display name and its notice texts,
 * all read from string resources through AppContextHolder.
 */
package app.im.core.base.sdk.chat

import com.evtavo.thinkim.R
import think.im.core.base.app.helper.AppContextHolder

/** How the customer-service account ("10086") shows in the chat, and its notices. */
object UserInfoHolder {
    object UserInfo {
        const val uid = "10086"
        /**
         * A getter, so each read fetches the string again, unlike avatar, which is set once to an
         * empty string.
         */
        val name: String get() = AppContextHolder.instance.getString(R.string.im_service_name)
        val avatar: String? = ""

        fun joinNotice(): String = AppContextHolder.instance.getString(R.string.im_join_notice)

        fun revokeNotice(): String = AppContextHolder.instance.getString(R.string.im_revoke_notice)

        fun revokeSuccessNotice(): String = AppContextHolder.instance.getString(R.string.im_revoke_success_notice)
    }
}
