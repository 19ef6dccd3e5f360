/*
 * Shows one of five serial-number registration pop-ups, chosen by the type passed to the
 * constructor. The constructor inflates the matching layout, sizes the window to the screen and,
 * for type 1, works out demo mode from the stored serial number. Button taps go through onClick,
 * which may log a statistics event, sends a numeric action code to the listener, may open a
 * purchase web page and then dismisses the dialog. The show methods fill in whichever image,
 * message or title view the chosen layout bound, and skip any view it left null.
 */
package com.evratix.thinksnsplus;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.zenmeno.core.R;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.comment.DemoInfo;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;

import com.renvenix.framework.cache.PreferenceHelper;

public class SnRegsterDialog extends Dialog implements View.OnClickListener {

    public OnSnRegisterListener listener;
    private ImageView image;
    private Button activateButton;
    private Button buyButton;
    private ImageView ignoreImage;
    private View demoLayout;
    /**
     * Starts true and is recomputed only for type 1, so every other type keeps true and its buy
     * tap uses page number 12.
     */
    private boolean demoMode = true;
    public TextView messageView;
    public int dialogType = 1;

    public TextView titleView;
    private Button okButton;
    private Button howToInstallButton;

    public SnRegsterDialog(Context context, int type, OnSnRegisterListener mOnSnRegisterListener) {
        super(context, R.style.daig);
        // Must be set before setupViews, which branches on it; a type outside 1 to 5 inflates no
        // layout and binds no views.
        dialogType = type;
        setupViews();
        //宽度＝屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        // The window is sized to the full screen metrics and its decor background made fully
        // transparent; onCreate later replaces this size when the dialog is first shown.
        Window d = getWindow();
        if (d != null) {
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams p = d.getAttributes();
            p.width = dm.widthPixels;
            p.height = dm.heightPixels;
            d.setAttributes(p);
            d.getDecorView().getBackground().setAlpha(0);

            // Only types 1 and 5 close on an outside tap; types 2, 3 and 4 can only be left
            // through a button.
            if (type == 1 || type == 5) {
                setCanceledOnTouchOutside(true);
            } else {
                setCanceledOnTouchOutside(false);
            }
            /*设置位置*/
            if (type == 1 || type == 2 || type == 4 || type == 5) {
                p.gravity = Gravity.BOTTOM;
            }


        }

        listener = mOnSnRegisterListener;
        // Demo mode holds when no serial is stored, or when the stored serial equals the demo
        // device serial; a stored serial with no demo info turns it off. Example: a stored serial
        // equal to the demo device serial gives true, so buy later opens page 12.
        if (type == 1) {
            // 获取本地的sn
            String sz = PreferenceHelper.getInstance(BaseApplication.getContext()).getString("serialNo");
            if (!TextUtils.isEmpty(sz)) {
                DemoInfo demo = ApplicationConfig.mDemo;
                if (demo != null) {
                    // 判断是否处于demo模式
                    demoMode = sz.equals(demo.getDevice_sn()) ? true : false;
                } else {
                    demoMode = false;
                }
            } else {
                demoMode = true;
            }
            applyDemoState(demoMode);
        }
    }

    /**
     * Each type inflates its own layout and binds only the views it contains; the fields it skips
     * stay null, which is why the show methods check for null. Type 4 registers clicks on btn_ok
     * and buy but not on activ.
     */
    private void setupViews() {
        if (dialogType == 1) {
            setContentView(com.us.evtavo.R.layout.sn_reigster_diag_layout);
            image = findViewById(com.us.evtavo.R.id.iv_image);
            messageView = findViewById(com.us.evtavo.R.id.msg);
            ignoreImage = findViewById(R.id.iv_ignore);
            activateButton = findViewById(com.us.evtavo.R.id.activ);
            buyButton = findViewById(com.us.evtavo.R.id.buy);
            demoLayout = findViewById(com.us.evtavo.R.id.ll_demo);
            findViewById(com.us.evtavo.R.id.btn_demo).setOnClickListener(this);


            // In type 1 the buy button holds focus when the dialog opens.
            buyButton.requestFocus();
            ignoreImage.setOnClickListener(this);
            activateButton.setOnClickListener(this);
            buyButton.setOnClickListener(this);
        } else if (dialogType == 2) {
            setContentView(com.us.evtavo.R.layout.sn_reigster_status_layout);
            titleView = findViewById(butterknife.R.id.title);
            messageView = findViewById(com.us.evtavo.R.id.msg);
            okButton = findViewById(com.us.evtavo.R.id.btn_ok);
            howToInstallButton = findViewById(com.us.evtavo.R.id.btn_how_to_install);

            okButton.setOnClickListener(this);
            howToInstallButton.setOnClickListener(this);
        } else if (dialogType == 3) {
            setContentView(com.us.evtavo.R.layout.soft_free_diag_layout);
            messageView = findViewById(com.us.evtavo.R.id.msg);
            activateButton = findViewById(com.us.evtavo.R.id.activ);
            buyButton = findViewById(com.us.evtavo.R.id.buy);

            activateButton.setOnClickListener(this);
            buyButton.setOnClickListener(this);
        } else if (dialogType == 4) {
            setContentView(com.us.evtavo.R.layout.sn_no_diag);
            image = findViewById(com.us.evtavo.R.id.iv_image);
            messageView = findViewById(com.us.evtavo.R.id.msg);
            activateButton = findViewById(com.us.evtavo.R.id.activ);
            buyButton = findViewById(com.us.evtavo.R.id.buy);
            findViewById(com.us.evtavo.R.id.btn_ok).setOnClickListener(this);

            buyButton.setOnClickListener(this);
        } else if (dialogType == 5) {
            setContentView(com.us.evtavo.R.layout.hml_reigster_ayout);
            image = findViewById(com.us.evtavo.R.id.iv_image);
            messageView = findViewById(com.us.evtavo.R.id.msg);
            ignoreImage = findViewById(R.id.iv_ignore);
            activateButton = findViewById(com.us.evtavo.R.id.activ);
            buyButton = findViewById(com.us.evtavo.R.id.buy);
            demoLayout = findViewById(com.us.evtavo.R.id.ll_demo);
            findViewById(com.us.evtavo.R.id.btn_demo).setOnClickListener(this);

            ignoreImage.setOnClickListener(this);
            activateButton.setOnClickListener(this);
            buyButton.setOnClickListener(this);
        }
    }

    /**
     * Stores the flag and hides the demo row whatever the flag is; demoLayout is bound only by
     * types 1 and 5, and the constructor calls this for type 1 only.
     */
    public void applyDemoState(boolean b) {
        demoMode = b;
        demoLayout.setVisibility(View.GONE);
    }

    /**
     * Does nothing for types 2 and 3, whose layouts bind no image view.
     */
    public void showImage(@DrawableRes int resId) {
        if (image != null) {
            image.setImageResource(resId);
        }
    }

    public void showMessage(String s) {
        if (messageView != null) {
            messageView.setText(s);
        }
    }

    public void showTitle(String msg) {
        if (titleView != null) {
            titleView.setText(msg);
        }
    }


    @Override
    public void onClick(View v) {
        // Every handled button except iv_ignore tells the listener first and then dismisses, so
        // the listener runs while the dialog is still showing.
        switch (v.getId()) {
            case com.us.evtavo.R.id.activ:
                StatisticsUtils.click("key_home_pop_activate");
                if (listener != null) {
                    listener.onSnRegister(1);
                }
                dismiss();
                break;
            case com.us.evtavo.R.id.buy:
                StatisticsUtils.click("key_home_pop_buydvicenow");
                if (listener != null) {
                    listener.onSnRegister(2);
                }
                // Purchase page number is 15 normally and 12 in demo mode; for example, type 1
                // with a stored non-demo serial formats 15 into the URL path.
                int version = 15;
                if (demoMode) {
                    version = 12;
                }
                // Type 3 reports the buy tap to the listener but opens no page.
                if (dialogType != 3) {
                    CustomWEBActivity.startWeb(getContext(), String.format("https://www.vendor.example/productbuy/%s", version),
                            "Buy");
                }
                dismiss();
                break;
            case R.id.iv_ignore:
                dismiss();
                break;
            case com.us.evtavo.R.id.btn_how_to_install:
                if (listener != null) {
                    listener.onSnRegister(3);
                }
                dismiss();
                break;
            // btn_ok reports the same code as the activate button.
            case com.us.evtavo.R.id.btn_ok:
                if (listener != null) {
                    listener.onSnRegister(1);
                }
                dismiss();
                break;
            case com.us.evtavo.R.id.btn_demo:
                StatisticsUtils.click("key_demo_use");
                if (listener != null) {
                    listener.onSnRegister(4);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 在弹窗显示之前设置背景色为透明色
        getWindow().getDecorView().getBackground().setAlpha(0);
    }

    @Override
    public void show() {
        super.show();
    }

    public interface OnSnRegisterListener {
        /**
         * @param type 1,立即激活 2，立即购买 3，安装指引 4，演示模式
         */
        public void onSnRegister(int type);
    }
}
