/*
 * Thin wrappers that log the receiver string through MLog at one of five levels, under the shared
 * "http" tag.
 */
package com.evratix.baseproject.utils

import com.evratix.common.utils.MLog

/**
 * 网络请求日志分类tag
 */
const val TAG = "http"

/**
 * debug日志扩展
 */
fun String.logd(tag: String = TAG) {
    // Pass a tag to log under another category.
    MLog.d(tag, this)
}

/**
 * error日志扩展
 */
fun String.loge(tag: String = TAG) {
    MLog.e(tag, this)
}

/**
 * info日志扩展
 */
fun String.logi(tag: String = TAG) {
    MLog.i(tag, this)
}

/**
 * verbose日志扩展
 */
fun String.logv(tag: String = TAG) {
    MLog.v(tag, this)
}

/**
 * warn日志扩展
 */
fun String.logw(tag: String = TAG) {
    MLog.w(tag, this)
}
