/*
 * Wraps a request made through the view model's inviteFirendList for the given type as a suspend
 * lambda with two states. State 0 builds the flow with requestFlow and starts collecting it, and
 * state 1 finishes once collection has completed. Calls go through invoke, which makes a fresh
 * instance with create and then drives invokeSuspend.
 */
package com.evratix.thinksnsplus.community.list

import android.util.Log
import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class RefreshDataLambda(
    private val viewModel: CommunityListViewModel,
    private val type: String,
    completion:Continuation<Any?>?
): SuspendLambda(2,completion), Function2<CoroutineScope, Continuation<Unit>, Any?>{

    // 0 = not started yet, 1 = resumed after the flow collection finished
    private var label = 0

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Rethrows any failure handed in at start, before a request is built.
                p1.getOrThrow()
                val flow = viewModel.requestFlow({
                    inviteFirendList(type, "0", "0")
                },
                    {
                        Log.d("网络请求出错了", Log.getStackTraceString(it))
                    },false)
                // Set before collection starts, so a resume after suspension lands in branch 1.
                label = 1
                val outcome = suspend {
                    flow.collectLatest {

                    }
                }.startCoroutineUninterceptedOrReturn(this)
                // When collection suspends, the sentinel goes up to the caller and this object is
                // resumed later with the outcome. Otherwise execution falls through to return
                // Unit.
                if (outcome === COROUTINE_SUSPENDED) {
                    return outcome
                }
            }
            // Rethrows an exception raised during collection. On success the lambda ends with
            // Unit.
            1 -> p1.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RefreshDataLambda(viewModel,type,completion as Continuation<Any?>?) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Each invocation runs on a new instance, so label always starts at 0.
        return (create(p1,p2) as RefreshDataLambda).invokeSuspend(Result.success(Unit))
    }

}
