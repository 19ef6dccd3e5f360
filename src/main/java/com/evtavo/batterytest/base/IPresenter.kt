/*
 * Presenter contract that pairs attachView, which receives a V view, with detachView.
 */
package com.evtavo.batterytest.base

interface IPresenter<V :IBaseView> {
    fun attachView(mRootView: V)
    fun detachView()
}
