package com.evratix.baseproject.baselib

import java.lang.reflect.ParameterizedType

/**
 * The view model class a screen names as the first type argument of its base class
 * (e.g. BaseActivity<GuideViewModel>).
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM =
    (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
