package app.im.core.base.sdk.chat

/** The conversation type of the customer-service dialog. */
class DiagnoseCompleteFragment private constructor() {
    fun dialogId(): Int = 1

    companion object {
        val defaults = DiagnoseCompleteFragment()
    }
}
