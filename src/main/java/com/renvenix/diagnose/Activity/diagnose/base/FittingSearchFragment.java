/*
 * Shows a list of search keys as removable text rows and, on confirm, opens a result screen with
 * the keys that remain. The keys come from the "fittingsearchkey" argument list when one is
 * present. refreshKeys rebuilds one CanRemoveEdit row per key, tags each row with its list index
 * and gives it the fragment's Handler. handleMessage expects a REMOVE_MESSAGE_WHAT message whose
 * obj is an Integer index; it drops that key and rebuilds the rows, so the tags match the current
 * positions. The OK button passes the list under TAOBAO_KEY to a FittingSearchResultFragment added
 * through addFragment.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.renvenix.diagnose.Activity.diagnose.fragment.BaseDiagnoseFragment;
import com.renvenix.diagnose.Activity.diagnose.view.CanRemoveEdit;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.printing.Logger;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 与淘宝共用时的入口Fragment
 *
 */

public class FittingSearchFragment extends BaseDiagnoseFragment {
    public static final String TAOBAO_KEY = "taobaoKey";
    private LinearLayout keysLayout;
    private Button okButton;
    private List<String> fittingKeys = new ArrayList<String>();
    private Drawable clearIcon;
    private Handler handler;
    /**
     * The only message code the Handler reacts to; messages with any other what are ignored.
     */
    private final int REMOVE_MESSAGE_WHAT = 123123;
    public FittingSearchFragment() {

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fittingssearch,container,false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(R.string.fittings_search);
        initViews();
        setBottomVisibility(View.GONE);
        setShowExitDialog(false);
    }

    @SuppressLint("HandlerLeak")
    private void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Replaces the default list with the argument list; a missing "fittingsearchkey" entry
            // keeps the default list.
            ArrayList<String> keys = bundle.getStringArrayList("fittingsearchkey");
            if (keys != null) {
                fittingKeys = keys;
            }
        }
        // Views are looked up through the activity rather than the inflated content view, so this
        // relies on the content view already being attached when onActivityCreated calls
        // initViews.
        keysLayout = (LinearLayout) getActivity().findViewById(R.id.keys_layout);
        okButton = (Button) getActivity().findViewById(R.id.fitting_search_ok);
        clearIcon = getResources().getDrawable(R.drawable.fittingsearch_edit_clear);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case REMOVE_MESSAGE_WHAT:
                        // obj must hold an Integer that is a valid index into the current list.
                        // Because position is an int, remove picks the index overload, not
                        // remove(Object).
                        int position = (Integer) msg.obj;
                        fittingKeys.remove(position);
                        // Rebuilding renumbers the tags. For example, removing index 1 of three
                        // keys leaves two rows tagged 0 and 1.
                        refreshKeys();
                        break;
                    default:
                        break;
                }
            }
        };
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With an empty list the click does nothing, so the result screen never opens
                // without keys.
                if(fittingKeys.size() != 0){

                    DiagnoseConstants.FAULTCODE_REFRESH = false;
                    FittingSearchResultFragment resultFragment = new FittingSearchResultFragment();

                    Bundle bundle = new Bundle();
                    // The cast holds for the default ArrayList and for a list returned by
                    // getStringArrayList.
                    bundle.putStringArrayList(TAOBAO_KEY, (ArrayList<String>) fittingKeys);
                    addFragment(resultFragment.getClass()
                            .getName(), bundle);
                }
            }
        });
        refreshKeys();
    }

    public void refreshKeys() {
        keysLayout.removeAllViews();
        for (int i = 0; i < fittingKeys.size(); i++) {
            final CanRemoveEdit anEditText = new CanRemoveEdit(getActivity());

            anEditText.setText(fittingKeys.get(i).toString() + "  ");
            anEditText.clearFocus();
            anEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_large_S));
            anEditText.setHandler(handler);
            anEditText.setTag(i);
            anEditText.setCursorVisible(true);
            anEditText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            anEditText.setBackgroundResource(0);
            // The same clearIcon drawable is shared by every row, so its bounds are set again on
            // each pass.
            clearIcon.setBounds(0, 0, clearIcon.getMinimumWidth(), clearIcon.getMinimumHeight());
            anEditText.setCompoundDrawables(null, null, clearIcon, null);

            keysLayout.addView(anEditText);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.log("fsearch", "FittingSearchFragment.onKeyDown enter.");
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Key-up on back and every other key all reach a false return, so this method
                // never consumes a key.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    return false;
                }
                break;

            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Always reports back as not handled.
        return false;
    }

}
