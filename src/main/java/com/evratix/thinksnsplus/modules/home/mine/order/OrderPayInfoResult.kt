/*
 * Applies a pay-info response: code 0 publishes data to expenseInfoLiveData, any other code shows
 * result.msg, and loading is hidden either way.
 */
package com.evratix.thinksnsplus.modules.home.mine.order

import androidx.lifecycle.MutableLiveData
import com.renvenix.data.beans.BaseResult
import com.renvenix.data.beans.ExpenseInfo

suspend fun NewOrderViewModel.handleOrderPayInfoResult(result: BaseResult<ExpenseInfo>){
    when(result.code){
        // The value is set through a cast to MutableLiveData, and LiveData allows setting value
        // only on the main thread.
        0 ->{
            hideLoading()
            (expenseInfoLiveData as MutableLiveData<ExpenseInfo>).value = result.data
        }
        else -> {
            hideLoading()
            showErrorTips(result.msg)
        }
    }
}
