package com.evtavo.baselib.common

/** Text of test values: times and two-decimal numbers, as CommonUtils writes them. */
object UIUtils {
    fun formatDateTime(time: Long): String = CommonUtils.formatDateTime(time)

    fun keepTwoDecimal(value: Double): String = CommonUtils.formatTwoDecimals(value)
}
