package app.account.repository

import com.renvenix.data.beans.BaseResult
import com.evratix.thinksnsplus.data.beans.AuthBean
import com.evratix.thinksnsplus.data.source.newRepository.BaseRepository

/** Sign-in calls of the user API; each forwards straight to loginClient. */
open class LoginRepository : BaseRepository() {
    /** [type] is the verifiable type the server checks the password by (1: password). */
    suspend fun login(user: String, password: String, type: Int): BaseResult<AuthBean> = loginClient.loginV2(user, password, type)
}
