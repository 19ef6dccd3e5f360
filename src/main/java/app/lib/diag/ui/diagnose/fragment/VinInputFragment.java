/*
 * Shows a VIN entry field. On confirm, the typed text, trimmed and upper-cased, becomes both the
 * shared VIN constant and the running info's VIN, and then the fragment removes itself.
 */
package app.lib.diag.ui.diagnose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.renvenix.diagnose.Activity.diagnose.callback.DiagnoseController;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;

/**
 * Lets the user type the VIN of the vehicle being diagnosed: confirming makes it the VIN of the
 * diagnosis and closes the page.
 */
public class VinInputFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vin_input, container, false);
        final EditText vinView = view.findViewById(R.id.edit_vin_code);
        // The click handler casts the host activity to DiagnoseController, so a host that does not
        // implement it makes the click throw ClassCastException.
        view.findViewById(R.id.btn_vin_confirm).setOnClickListener(v -> {
            // For example, " wvw123 " is stored as "WVW123", and that same string then goes to the
            // running info.
            DiagnoseConstants.VIN_CODE = vinView.getText().toString().trim().toUpperCase();
            ((DiagnoseController) requireActivity()).getRunningInfoLocal().setVin(DiagnoseConstants.VIN_CODE);
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, where commit would throw.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        });
        return view;
    }
}
