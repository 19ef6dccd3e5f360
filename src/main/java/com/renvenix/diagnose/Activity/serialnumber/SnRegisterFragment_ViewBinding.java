/*
 * Butter Knife view binding for SnRegisterFragment. The constructor fills the fragment's two
 * DeleteEditText fields, its LoadingButton and its NestedScrollView from the source view, and
 * routes debounced confirm-button clicks to onViewClicked. unbind undoes all of it and may run
 * only once.
 */
package com.renvenix.diagnose.activity.serialnumber;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.baseproject.widget.edittext.DeleteEditText;

public class SnRegisterFragment_ViewBinding implements Unbinder {
    private SnRegisterFragment target;

    private View btSureView;

    @UiThread
    public SnRegisterFragment_ViewBinding(final SnRegisterFragment target, View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // type; the quoted text names the field in that error.
        target.etVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_vertify_code, "field 'etVertifyCode'", DeleteEditText.class);
        target.etSn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'etSn'", DeleteEditText.class);
        view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
        target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", LoadingButton.class);
        // The raw button view is kept so unbind can detach its listener after the target's field
        // has been nulled.
        btSureView = view;
        // The debouncing listener ignores clicks arriving while an earlier one is still pending,
        // so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SnRegisterFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etVertifyCode = null;
        target.etSn = null;
        target.btSure = null;
        target.sv_root = null;

        this.btSureView.setOnClickListener(null);
        this.btSureView = null;
    }
}
