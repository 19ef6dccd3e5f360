package com.renvenix.diagnose.Activity.diagnose.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.BaseFragment2;

import java.util.ArrayList;

/**
 * The fittings search result page that FittingSearchFragment opens with its keys (under
 * FittingSearchFragment.TAOBAO_KEY): the shop search itself is not in this tree, so the page shows
 * the keys it was handed.
 */
public class FittingSearchResultFragment extends BaseFragment2 {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView keysView = new TextView(getActivity());
        Bundle bundle = getPageArguments();
        ArrayList<String> keys = bundle == null ? null : bundle.getStringArrayList(FittingSearchFragment.TAOBAO_KEY);
        if (keys != null) {
            keysView.setText(TextUtils.join("\n", keys));
        }
        return keysView;
    }
}
