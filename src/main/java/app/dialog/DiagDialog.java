/*
 * Shows a full-screen prompt with a transparent window background, and its layout and behaviour
 * are chosen by the integer state passed to a constructor. Each constructor stores its extra value
 * (remaining days or price) before calling setupView, because setupView reads those fields while
 * the dialog is being built. States 0 and 1 show a VIN count worked out from
 * ApplicationConfig.driverVinInfo, states 2 and 6 show a purchase prompt and set a first-shown
 * preference flag, state 3 shows a day count as digits, and state 4 shows a formatted price.
 * Action buttons run the DialogCallback and then dismiss.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.framework.cache.PreferenceHelper;

import com.renvenix.x431.diag.R;
import com.evratix.baseproject.utils.SpannableStringUtil;
import com.evratix.common.config.ApplicationConfig;

import java.text.DecimalFormat;

/**
 * Prompt dialog whose layout and buttons depend on the given state.
 */
public class DiagDialog extends Dialog {
	/**
	 * Read through the static getCallback; when it is null, the action buttons neither run
	 * anything nor dismiss.
	 */
	private DialogCallback callback;
	/**
	 * Used only by state 3, and left at 0 unless the int constructor sets it.
	 */
	private int remainingDays = 0;
	/**
	 * Used only by state 4, which formats it with formatPrice.
	 */
	private double price = 0;

	public DiagDialog(Context context,int state,DialogCallback callback) {
		super(context, R.style.daig);
		this.callback = callback;
		setupView(state,context);
	}

	public DiagDialog(Context context,int state,int remainingDays,DialogCallback callback) {
		super(context, R.style.daig);
		this.remainingDays = remainingDays;
		this.callback = callback;
		setupView(state,context);
	}


	public DiagDialog(Context context,int state,double price,DialogCallback callback) {
		super(context, R.style.daig);
		this.price = price;
		this.callback = callback;
		setupView(state,context);
	}

	/**
	 * Every branch calls setContentView first, because the findViewById calls that follow look up
	 * views in the layout it installs.
	 */
	private void setupView(final int state, final Context context) {

		if( state == 0 ){
			setContentView(R.layout.driver_home_vin_diag_layout);
			int free_num = ApplicationConfig.driverVinInfo.getFree_num();
			String data ;
			// With no list, the full free count is shown; otherwise used entries are subtracted,
			// so a free count of 5 with 2 entries gives "VIN*3".
			if(ApplicationConfig.driverVinInfo.getList() == null){
				data = "VIN*" + ApplicationConfig.driverVinInfo.getFree_num();
			}else{
			  data = "VIN*" + (ApplicationConfig.driverVinInfo.getFree_num() - ApplicationConfig.driverVinInfo.getList().size());
			}
			((TextView)findViewById(R.id.tv_vin_num)).setText(data);
			// A free count of exactly 2 selects the alternate tip text.
			if(free_num == 2){
				((TextView)findViewById(R.id.tv_tip)).setText(getContext().getString(R.string.driver_select_vin_year1));
			}else{
				((TextView)findViewById(R.id.tv_tip)).setText(getContext().getString(R.string.driver_select_vin_year));
			}
		}else if( state == 1 ){
			setContentView(R.layout.driver_vin_diag_layout);

			String    data;
			if(ApplicationConfig.driverVinInfo.getList() == null){
				data = "VIN*" + ApplicationConfig.driverVinInfo.getFree_num();
			}else{
				// This state subtracts one more than state 0, so a free count of 5 with 2 entries
				// gives "VIN*2".
				data = "VIN*" + (ApplicationConfig.driverVinInfo.getFree_num() - ApplicationConfig.driverVinInfo.getList().size()-1);
			}

			((TextView)findViewById(R.id.tv_vin_num)).setText(data);
		}else if( state == 2 ){
			setContentView(R.layout.db6_diag_layout);
			TextView tv_go_buy = findViewById(R.id.tv_go_buy);
			String s = context.getString(R.string.db6_go_buy);
			int length = s.length();
			SpannableString spannableString = new SpannableString(s);
			UnderlineSpan clickUtil = new UnderlineSpan();
			// Underlines and colours the last ten characters, so the string must be at least ten
			// characters long, or setSpan is given a negative start and throws.
			spannableString.setSpan(clickUtil, length - 10, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#C64F4B")), length - 10, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			// append adds the styled text after any text the layout already gives the view, rather
			// than replacing it.
			tv_go_buy.append(spannableString);
			tv_go_buy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if( getCallback(DiagDialog.this) != null ){
						if( state == 2 ){
							PreferenceHelper.getInstance(context).putBoolean("DB6isfirst",true);
						}
						getCallback(DiagDialog.this).callback();
						dismiss();
					}
				}
			});
		}else if( state == 3 ){
			setContentView(R.layout.thinksafe_diag_layout);
			TextView textView0 = findViewById(R.id.tv_0);
			TextView textView1 = findViewById(R.id.tv_1);
			// For 27 days the views show "2" and "7"; for 5 the tens view is hidden and the other
			// shows "5"; for 123 only "2" and "3" appear.
			if( remainingDays > 9 ){
				textView0.setText(""+((remainingDays / 10) % 10));
			}else{
				textView0.setVisibility(View.GONE);
			}
			textView1.setText(""+(remainingDays % 10));
		}
		else if( state == 4 ){
			setContentView(R.layout.dialog_diag2_renew);
			SpannableStringUtil.setUpMoneyText(((TextView)findViewById(R.id.tv_price)),formatPrice(price),27,27);
			findViewById(R.id.btn_go).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if( getCallback(DiagDialog.this) != null ){
						getCallback(DiagDialog.this).callback();
						dismiss();
					}
				}
			});
		}else if( state == 6 ){
			setContentView(R.layout.mucar_diag_layout);
			TextView tv_go_buy = findViewById(R.id.tv_go_buy);
			tv_go_buy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if( getCallback(DiagDialog.this) != null ){
						if( state == 6 ){
							PreferenceHelper.getInstance(context).putBoolean("BT200isfirst",true);
						}
						getCallback(DiagDialog.this).callback();
						dismiss();
					}
				}
			});
		}

		// For state 4 this replaces the listener set above with one that behaves the same.
		if( state == 0 || state == 1 || state == 3 || state == 4 ){
			findViewById(R.id.btn_go).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if( getCallback(DiagDialog.this) != null ){
						getCallback(DiagDialog.this).callback();
						dismiss();
					}
				}
			});
		}

		// Closing always dismisses; states 2 and 6 also set their first-shown flag, and state 1
		// also runs the callback.
		findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if( state == 2 ){
					PreferenceHelper.getInstance(context).putBoolean("DB6isfirst",true);
				}else if( state == 1 ){
					if( getCallback(DiagDialog.this) != null ){
						getCallback(DiagDialog.this).callback();
					}
				}else if( state == 6 ){
					PreferenceHelper.getInstance(context).putBoolean("BT200isfirst",true);
				}
				dismiss();
			}
		});

		Window window = getWindow();
		if (window != null) {
			DisplayMetrics mDisplayMetrics = new DisplayMetrics();
			WindowManager windowManager = (WindowManager) getContext()
					.getSystemService(Context.WINDOW_SERVICE);
			windowManager.getDefaultDisplay().getMetrics(mDisplayMetrics);
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			// Sizes the window to the full display in pixels, and the zero alpha on the decor
			// background lets only the layout's own drawing show.
			layoutParams.width = mDisplayMetrics.widthPixels;
			layoutParams.height = mDisplayMetrics.heightPixels;
			layoutParams.gravity = Gravity.CENTER;
			window.setAttributes(layoutParams);
			window.getDecorView().getBackground().setAlpha(0);

		}
	}

	/**
	 * "#0.00" keeps at least one integer digit and exactly two decimals, using the default
	 * locale's symbols, so 5 becomes "5.00" and 1234.5 becomes "1234.50".
	 */
	public String formatPrice(double price){
		DecimalFormat df = new DecimalFormat("#0.00");
		return df.format(price);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs when the dialog is first shown, after the constructor has sized the window, and
		// sets it to match-parent in both directions.
		getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
	}

	@Override
	public void show() {
		super.show();
	}

	/**
	 * Static accessor that the click listeners use to reach the callback of their enclosing
	 * dialog.
	 */
	public static DialogCallback getCallback(DiagDialog dialog) {
		return dialog.callback;
	}

	public interface DialogCallback{
		public void callback();
	}
}
