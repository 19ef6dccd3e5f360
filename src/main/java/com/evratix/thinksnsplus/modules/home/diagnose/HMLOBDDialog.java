/*
 * Shows a full-width dialog anchored to the bottom of the screen, with two option rows and a
 * cancel row. Tapping an option reports a type code through Callback, and every tap closes the
 * dialog. The constructor inflates the layout and wires the listeners, then sizes the window.
 * onCreate runs later, on the first show, and resets the window to full width and content height
 * with a transparent background.
 */
package com.evratix.thinksnsplus.modules.home.diagnose;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zenmeno.core.R;

public class HMLOBDDialog extends Dialog implements View.OnClickListener {

  private Callback callback;

  public HMLOBDDialog(Context context, Callback callback) {
    super(context, R.style.daig);
    // The layout and listeners are set before the callback field is assigned; clicks can only
    // arrive after show(), by which time the field is set.
    initViews();
    Window window = getWindow();
    this.callback = callback;
    if (window != null) {
      DisplayMetrics dm = new DisplayMetrics();
      WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
      windowManager.getDefaultDisplay().getMetrics(dm);
      WindowManager.LayoutParams params = window.getAttributes();
      params.width = dm.widthPixels;//全屏
      params.height = dm.heightPixels;
      // Bottom gravity keeps the dialog's content pinned to the lower edge instead of centred.
      params.gravity = Gravity.BOTTOM;
      window.setAttributes(params);
      window.getDecorView().getBackground().setAlpha(0);//将背景设为透明
    }
  }

  private void initViews() {
    setContentView(com.us.evtavo.R.layout.hml_obd_diag_layout);
    findViewById(com.us.evtavo.R.id.ll_diag_obd).setOnClickListener(this);
    findViewById(com.us.evtavo.R.id.ll_hml_obd).setOnClickListener(this);
    findViewById(com.us.evtavo.R.id.tv_cancel).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == com.us.evtavo.R.id.ll_diag_obd) {
      if (callback != null)
        callback.callback(1);
    } else if (id == com.us.evtavo.R.id.ll_hml_obd) {
      if (callback != null)
        callback.callback(2);
    }
    // The cancel row and any unmatched id skip the callback but still close the dialog; with a
    // null callback the option rows close it too.
    dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // onCreate runs after the constructor, so WRAP_CONTENT here replaces the full screen height
    // set earlier, leaving only the width at full screen.
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    getWindow().getDecorView().getBackground().setAlpha(0);
  }

  @Override
  public void show() {
    super.show();
  }

  public interface Callback {
    /**
     * @param type 1 诊断OBD，2 另一OBD选项
     */
    void callback(int type);
  }
}
