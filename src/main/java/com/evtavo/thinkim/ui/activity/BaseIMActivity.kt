package com.evtavo.thinkim.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Activity of the IM screens: shows getLayoutId(), then initView() finds and fills its views. */
abstract class BaseIMActivity<T> : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
    }
}
