package app.wallet.integration.detail.recharge_withdrawal;

import android.os.Bundle;

import com.evratix.thinksnsplus.modules.wallet.integration.detail.IntegrationDetailListFragment;
import com.us.evtavo.R;

/**
 * The integration detail of one kind of order: the recharges (position 0) or the withdrawals
 * (position 1) of the signed-in user, newest first, with the balance; the list of the
 * integration detail asked for that order action alone.
 */
public class IntegrationRWDetailFragment extends IntegrationDetailListFragment {
    private static final String BUNDLE_DEFAULT_POSITION = "default_postion";

    public static IntegrationRWDetailFragment newInstance(int position) {
        IntegrationRWDetailFragment fragment = new IntegrationRWDetailFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_DEFAULT_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(getMChooseType() == 2 ? R.string.integration_withdraw : R.string.integration_recharge);
    }

    /** The order action the position names: 1 recharges, 2 withdrawals. */
    @Override
    public Integer getMChooseType() {
        return getArguments().getInt(BUNDLE_DEFAULT_POSITION) + 1;
    }
}
