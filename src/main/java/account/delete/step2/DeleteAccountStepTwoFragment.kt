/*
 * The second step of deleting the account, where the user enters the code sent to the account's
 * e-mail to confirm. The fragment only reads the code from its text field. Pressing the confirm
 * button hands that code to the shared DeleteAccountViewModel.
 */
package account.delete.step2

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.us.evtavo.R
import com.evratix.baseproject.baselib.base.BaseFragment
import com.evratix.thinksnsplus.modules.settings.account.DeleteAccountViewModel

/**
 *  @des     注销账号流程 第二步: the code sent to the account's e-mail confirms the deletion
 */
class DeleteAccountStepTwoFragment : BaseFragment<DeleteAccountViewModel>(
    R.layout.fragment_delete_account_step_two,
    intArrayOf(R.id.bt_confirm_delete),
    true
) {

    /**
     * This is set in init and read in onClick, so it must be assigned before any click arrives.
     */
    private lateinit var mEtCode: EditText

    override fun lazyLoadData() {
    }

    override fun init(view: View?, savedInstanceState: Bundle?) {
        mEtCode = view!!.findViewById(R.id.et_verify_code)!!
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Spaces around the code are trimmed first. An empty field still reaches confirmDelete, as
        // an empty string.
        if (v.id == R.id.bt_confirm_delete) mViewModel.confirmDelete(mEtCode.text.toString().trim())
    }
}
