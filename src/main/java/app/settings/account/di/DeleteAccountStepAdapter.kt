package app.settings.account.di

import account.delete.step1.DeleteAccountStepOneFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** DeleteAccountActivity's pages: the deletion steps (the tree holds the first one). */
class DeleteAccountStepAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = 1

    override fun createFragment(position: Int): Fragment = DeleteAccountStepOneFragment()
}
