/*
 * Keeps user records in sync. The signed-in user is edited in place and saved through UserSaver;
 * other users go to UserSaver or UserRepository, depending on the method.
 */
package app.user

import app.download.UserRepository
import app.im.core.base.sdk.util.UserSaver
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.bean.ThinkIMUser

object UserHelper {
    fun getUser(userId: String): ThinkIMUser? {
        // Removes every "tc_", so "tc_42" is looked up as "42".
        val id = userId.replace("tc_","")
        return UserRepository.findUser(id)
    }
    fun updateAvatar(avatar:String?){
        val client = ThinkClient.ThinkClientHolder.getInstance().getCurrentUser()
        if (client != null) {
            client.avatar = avatar
            UserSaver.saveUser(client)
        }
    }

    fun syncUser(userId:String,userName:String,avatar:String? = "") {
        val client = ThinkClient.ThinkClientHolder.getInstance().getCurrentUser()
        if (client != null && userId == client.uid) {
            // A null or empty avatar keeps the stored one, but the name is always overwritten.
            if (avatar.isNullOrEmpty().not()) {
                client.avatar = avatar
            }
            client.name = userName
            UserSaver.saveUser(client)
        } else {
             UserSaver.saveUser(ThinkIMUser(userId,userName,avatar))
        }
    }
    fun updateUser(userId:String,name:String,avatar:String?) {
        val client = ThinkClient.ThinkClientHolder.getInstance().getCurrentUser()
        if (client != null && userId == client.uid) {
            if (avatar.isNullOrEmpty().not()) {
                client.avatar = avatar
            }
            client.name = name
            UserSaver.saveUser(client)
        }else{
            // Unlike syncUser, other users are inserted into the repository here rather than saved
            // through UserSaver.
            UserRepository.insertUser(ThinkIMUser(userId,name,avatar))
        }
    }
    fun setVip(userId:String,isVip:Boolean) {
        // Unknown ids are ignored, and the id is used without stripping "tc_".
        UserRepository.findUser(userId)?.run {
            this.isVip = isVip
            UserRepository.updateUser(this)
        }
    }
}
