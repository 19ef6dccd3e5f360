/*
 * Immutable holder of five values, with generated equality and copy.
 */
package com.evratix.thinksnsplus.data.beans

data class ReportBean(val type: Int, val data_id: Int, val reason: String, val desc: String, val imgs: List<String>)
