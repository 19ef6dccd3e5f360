/*
 * Inflates a layout holding one text view and lets the caller show a verification code string in
 * it through setCode.
 */
package com.evratix.thinksnsplus.widget.diagnose;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.us.evtavo.R;

public class VerifyCodeView extends LinearLayout{
    private TextView mTvCode;
    private Context context;
    
    public VerifyCodeView(Context context) {
        super(context);
        initViews(context);
    }

    public VerifyCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Runs from both constructors, so the text view is already looked up before setCode is called.
     */
    private void initViews(Context mContext) {
        context = mContext;
        LayoutInflater.from(mContext).inflate(R.layout.verify_code_layout, this);
        mTvCode = findViewById(R.id.remote_diagnose_start_verify_code);
        
    }
    
    /**
     * Silently does nothing when the layout lacks the code text view.
     */
    public void setCode(String code){
        if (mTvCode!=null){
            mTvCode.setText(code);
        }
    }
}
