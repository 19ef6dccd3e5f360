package com.evratix.thinksnsplus.modules.home.mine.pay.creditcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.thinkcarpro.R;

/**
 * Binds the credit card form views; each is required, so a missing id fails immediately.
 */
public class CreditCardFragment_ViewBinding implements Unbinder {

    private CreditCardFragment target;

    @UiThread
    public CreditCardFragment_ViewBinding(CreditCardFragment target, View source) {
        this.target = target;

        target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
        target.etMonth = Utils.findRequiredViewAsType(source, R.id.et_month, "field 'etMonth'", EditText.class);
        target.etYear = Utils.findRequiredViewAsType(source, R.id.et_year, "field 'etYear'", EditText.class);
        target.etCvv = Utils.findRequiredViewAsType(source, R.id.et_cvv, "field 'etCvv'", EditText.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreditCardFragment target = this.target;
        // A second unbind throws rather than clearing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCardNumber = null;
        target.etMonth = null;
        target.etYear = null;
        target.etCvv = null;
        target.btnConfirm = null;
    }
}
