package com.evtavo.batterytest.base

/** A view a battery-tester IPresenter is bound to. */
interface IBaseView
