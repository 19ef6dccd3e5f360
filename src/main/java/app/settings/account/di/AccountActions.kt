package app.settings.account.di

/** The actions the account-deletion step pages send to DeleteAccountViewModel (by name). */
enum class AccountActions {
    DELETE_ACCOUNT_CONFIRM;

    fun string(): String = name
}
