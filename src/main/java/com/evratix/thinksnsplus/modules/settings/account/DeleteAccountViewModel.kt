package com.evratix.thinksnsplus.modules.settings.account

import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel

/** The account-deletion screens' view model (loading and tips of the base). */
class DeleteAccountViewModel : BaseViewModel()
