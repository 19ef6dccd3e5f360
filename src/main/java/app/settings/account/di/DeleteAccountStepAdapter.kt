package app.settings.account.di

import account.delete.step1.DeleteAccountStepOneFragment
import account.delete.step2.DeleteAccountStepTwoFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** DeleteAccountActivity's pages: the deletion steps (confirm and send a code, then the code deletes the account). */
class DeleteAccountStepAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) DeleteAccountStepOneFragment() else DeleteAccountStepTwoFragment()
}
