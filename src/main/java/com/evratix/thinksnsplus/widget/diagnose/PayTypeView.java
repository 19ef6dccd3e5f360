/*
 * Shows one selectable payment option as a name, a time line that can be hidden, and a check box,
 * all inflated from a layout into this RelativeLayout. The position passed to the constructor is
 * fixed, and a click anywhere on the view reports that position to the listener. The click handler
 * itself does not touch the check box: only initData and resetChoice change its state.
 */
package com.evratix.thinksnsplus.widget.diagnose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.us.evtavo.R;

public class PayTypeView extends RelativeLayout {
    private TextView mTvName;
    private TextView mTvTime;
    private TextView mTvLine;
    private CheckBox mCheckBox;
    /**
     * Index of this option among its siblings; position 0 is the one initData checks by default.
     */
    private int mPosition = 0;
    private Context context;
    private PayTypeViewListener listener;
    private boolean isChoice = false;
    public PayTypeView(Context context,int mPosition, PayTypeViewListener listener) {
        super(context);
        this.mPosition = mPosition;
        this.context = context;
        this.listener = listener;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.vehicle_purchase_type_choice, this);
        mTvName = (TextView) findViewById(R.id.vehicle_purchase_choice_name);
        mTvTime = (TextView) findViewById(R.id.vehicle_purchase_choice_time);
        mTvLine = (TextView) findViewById(R.id.vehicle_purchase_choice_line);
        mCheckBox = (CheckBox) findViewById(R.id.vehicle_purchase_choice_right);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPayTypeViewListener(mPosition);
                }
            }
        });
    }


    /**
     * Only the view at position 0 gets checked here. Other positions keep whatever state the check
     * box already had, so initData never clears a check.
     */
    public void initData(String mName, String mTime, int mTotal) {
        if (mTvName != null) {
            mTvName.setText(mName);
            mTvTime.setText(mTime);
            if (mPosition==0){
                mCheckBox.setChecked(true);
            }
        }
    }

    /**
     * Sets the check box to exactly the given state, which lets the owner uncheck the other
     * options after one is clicked.
     */
    public void resetChoice(boolean choice) {
        isChoice = choice;
        mCheckBox.setChecked(isChoice);
    }

    public void setTimeVisible(boolean b) {
        mTvTime.setVisibility(b?VISIBLE:GONE);
    }

    public interface PayTypeViewListener {
        void onPayTypeViewListener(int position);
    }
}
