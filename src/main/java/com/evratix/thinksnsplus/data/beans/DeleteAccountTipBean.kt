package com.evratix.thinksnsplus.data.beans

/** One numbered tip of the account-deletion result: its heading and its text. */
class DeleteAccountTipBean(val title: String, val content: String)
