package app.im.core.base.sdk.chat

/** Defaults of a new conversation row: dialogId() is the type it is stored with (its messageType column) before any message. */
class DiagnoseCompleteFragment private constructor() {
    fun dialogId(): Int = 0

    companion object {
        val defaults = DiagnoseCompleteFragment()
    }
}
