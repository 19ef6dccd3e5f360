/*
 * Shows the first step of account deletion: a tip and a notice built from HTML string resources
 * with tappable links, an agreement checkbox and a delete button. The delete button's id is given
 * to BaseFragment next to the layout, and onClick sends the delete-confirm action string to the
 * shared DeleteAccountViewModel. mCb and mTvDelete are lateinit fields assigned in init, so
 * setObserver must run after init for its checkbox listener to work.
 */
package account.delete.step1

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import app.settings.account.di.AccountActions
import com.us.evtavo.R
import com.evratix.baseproject.baselib.base.BaseFragment
import com.evratix.thinksnsplus.modules.settings.account.DeleteAccountViewModel

/**
 *  @des     注销账号流程 第一步
 */
class DeleteAccountStepOneFragment : BaseFragment<DeleteAccountViewModel>(
    R.layout.fragment_delete_account_step_one,
    intArrayOf(R.id.bt_delete_account),
    true
) {

    private lateinit var mTvTip: TextView
    private lateinit var mCb: CheckBox
    private lateinit var mTvDelete: TextView
    private lateinit var mNotice: TextView

    override fun lazyLoadData() {
    }

    override fun init(
        view: View?,
        savedInstanceState: Bundle?,
    ) {
        mTvTip = view!!.findViewById<TextView>(com.zenmeno.core.R.id.tv_tip)!!
        mCb = view.findViewById<CheckBox>(R.id.cb_agree)!!
        mTvDelete = view.findViewById<TextView>(R.id.bt_delete_account)!!
        mNotice = view.findViewById<TextView>(R.id.tv_notice)!!

        // LinkMovementMethod lets taps on link spans in these texts open them; without it the
        // links show but do nothing.
        mNotice.movementMethod = LinkMovementMethod.getInstance()
        mTvTip.movementMethod = LinkMovementMethod.getInstance()

        // Parses the string resource as HTML so its markup and links become styled spans.
        mTvTip.text = Html.fromHtml(getString(com.fenrerix.video.R.string.delete_tip_1))
        mNotice.setText(Html.fromHtml(getString(com.fenrerix.video.R.string.read_and_confirm)))
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // bt_delete_account is the id passed in the constructor's id array, and it is the only
            // id handled here.
            R.id.bt_delete_account -> mViewModel.sendAction(AccountActions.DELETE_ACCOUNT_CONFIRM.string())
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setObserver() {
        super.setObserver()
        mCb.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(
                button: CompoundButton,
                isChecked: Boolean,
            ) {
                // The delete button is enabled only while the agreement box is checked.
                mTvDelete.isEnabled = isChecked
            }

        })
    }
}
