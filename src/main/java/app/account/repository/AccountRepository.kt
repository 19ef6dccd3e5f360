/*
 * Account-related remote calls exposed as suspend functions, each forwarding its arguments to the
 * client returned by commonClient() from BaseRepository and handing back that call's result
 * unchanged. The class keeps no state of its own, so calls need no particular order.
 */
package app.account.repository

import com.renvenix.data.beans.BaseResult
import com.renvenix.data.beans.CodeExistsBean
import com.renvenix.data.beans.UserExistsBean
import com.evratix.common.bean.DeviceListBean
import com.evratix.thinksnsplus.data.source.newRepository.BaseRepository

/**
 * Declared open so it can be subclassed.
 */
open class AccountRepository : BaseRepository() {
    suspend fun checkCodeExists(email: String, code: String, type: Int): BaseResult<CodeExistsBean> {
        return commonClient().getCodeExists(email,code,type)
    }

    suspend fun getDeviceSnList(): List<DeviceListBean> {
        // Fixed arguments 3, 1 and "EvtaVo_Pro" are passed as given; callers cannot choose them.
        return commonClient().getSnList(3,1, "EvtaVo_Pro")
    }

    suspend fun getTpmsDeviceList(): BaseResult<List<DeviceListBean>> {
        return commonClient().getTpmsSnList()
    }

    suspend fun checkUserExists(user: String): BaseResult<UserExistsBean> {
        return commonClient().getUserExists(user)
    }

    suspend fun deleteVerifyCount(email: String, verifiableCode: String): BaseResult<Any> {
        return commonClient().deleteCount(email,verifiableCode)
    }


    suspend fun sendEmailVerifyCode(email: String,type: Int): BaseResult<CodeExistsBean> {
        // The first argument is always passed as null; only email and type come from the caller.
        return commonClient().getVerifyCodeByEmail(null,email,type)
    }


    /**
     * Sends the same request as sendEmailVerifyCode, but the caller receives the result typed only
     * as Any.
     */
    suspend fun requestEmailVerifyCode(email: String,type: Int) : Any{
        return commonClient().getVerifyCodeByEmail(null,email,type)
    }


    suspend fun setShieldState(type: Int, id: Int): BaseResult<Any> {
        return commonClient().shield(type,id)
    }





}
