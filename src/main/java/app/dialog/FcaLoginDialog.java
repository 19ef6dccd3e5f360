/*
 * Builds a login dialog that switches among three views by region code: 0 shows a region picker, 1
 * the USA login and 2 the Europe login. The constructor restores the code from the "FCA_region"
 * preference (0 when it is unset), inflates the layout and applies the matching view. The show
 * methods copy the stored URLs and credentials into the link targets and input boxes, so callers
 * should call setRegistrationUrls before setAccountInfo, because only the latter re-applies the
 * view. The host calls validateInput and then reads getUsername, getPassword and getRegion. The
 * region is never written back to the preference here.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.config2.NetworkUtils2;
import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.ToastUtils2;

import com.renvenix.diagnose.widget.BaseDropDownEditText;
import com.renvenix.diagnose.widget.ListDropDownEditText;
import com.renvenix.diagnose.widget.view.ClearEditText;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class FcaLoginDialog extends BaseDialog {

	/**
	 * Assigned to guideFileName by showUsaLogin; the Europe view uses the other name and the
	 * picker clears it.
	 */
	private final String usaGuideFile ="AutoAuth_Guide_WebPortal.pdf";
	private final String europeGuideFile ="europe-fca.pdf";
 
    private ArrayList<String> regionList;
    private View contentView;
    private ClearEditText accountInput;
    private ClearEditText passwordInput;
    private TextView registerView;
	private TextView forgotPasswordView;
    private ImageView mailToIcon;
    private TextView messageTip;
	private TextView helpButton;
	private TextView mailToMessage;
	
	/**
	 * 0 means region picker, 1 USA and 2 Europe; the show methods set it and refreshRegionView
	 * reads it.
	 */
	private int region;
	private String guideFileName;
	private String helpUrl;
	private String registrationUrl;
	private String mailTo;
	/**
	 * Starts empty, so before setAccountInfo the USA tip reads just "SN:".
	 */
	private String sn = "";

	private String usaRegistrationUrl ;
	private String usaHelpUrl ;
	private String usaUserName ;
	private String usaPassword ;
	private String europeRegistrationUrl ;
	private String europeHelpUrl ;
	private String europeUserName ;
	private String europePassword ;

	private Context context ;
	private ListDropDownEditText regionSelector;
    public FcaLoginDialog(Context context) {
		super(context);
		this.context = context ;
		region=PreferenceHelper.getInstance(context).getInt("FCA_region",0);
		contentView=LayoutInflater.from(context).inflate(R.layout.layout_fca_login_dialog, null);
		accountInput=contentView.findViewById(R.id.edit_fca_account);
		passwordInput=contentView.findViewById(R.id.edit_fca_password);
		registerView = contentView.findViewById(R.id.tv_fca_regist);
		forgotPasswordView = contentView.findViewById(R.id.tv_fca_password);
		mailToIcon = contentView.findViewById(R.id.btn_mail_to);
		messageTip = contentView.findViewById(R.id.tv_fca_message_tip);
		helpButton = contentView.findViewById(R.id.btn_fca_help);
		mailToMessage=contentView.findViewById(R.id.tv_mail_to_message);
		setTitle(R.string.fca_login_title);
		setCanceledOnTouchOutside(false);
		// Back presses and outside touches cannot close the dialog.
		setCancelable(false);
		registerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// registrationUrl is only set once a show method has copied it from values given
				// to setRegistrationUrls.
				openUrl(registrationUrl);
			}
		});
		forgotPasswordView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openUrl(helpUrl);
			}
		});
		// setFlags replaces every paint flag with underline alone, so anti-aliasing is turned back
		// on right after.
		registerView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		registerView.getPaint().setAntiAlias(true);
		forgotPasswordView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		forgotPasswordView.getPaint().setAntiAlias(true);
		helpButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		helpButton.getPaint().setAntiAlias(true);

		regionSelector = contentView.findViewById(R.id.edit_select_region);
		// The dropdown is only filled when the restored region is 0, and the list order matches
		// the positions handled in onItemSelected.
		if(region == 0){
			regionList=new ArrayList<String>();
			regionList.add(context.getString(R.string.region_america));
			regionList.add(context.getString(R.string.diagnose_europe_title));
			regionList.add(context.getString(R.string.other_name));

			regionSelector.setView(regionSelector);
			regionSelector.setList(regionList);
			regionSelector.setVisibility(View.VISIBLE);
			regionSelector.setSelectItemCallBack(new BaseDropDownEditText.SelectItemCallBack() {
				@Override
				public void onItemSelected(int postion, String str) {
					// Picking "Other" returns to the picker view and sets the region back to 0.
					switch (postion){
						case 0: onRegionAmericaSelected();break;
						case 1: onRegionEuropeSelected();break;
						case 2: onRegionOtherSelected();break;
					}
				}
			});
		}
	    refreshRegionView();	
	}
	
    private void onRegionAmericaSelected(){
	  showUsaLogin();		  
    }
    private void onRegionEuropeSelected(){
        showEuropeLogin();
    }
    private void onRegionOtherSelected() {
        showRegionSelection();
	}
    
	private void openUrl(String url) {
		// With no network connection the link click does nothing at all, with no message shown.
		if (!NetworkUtils2.isNetworkConnected(context)) {
			return;
		}

		Uri uri =Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		context.startActivity(intent);
	}
	private void showEuropeLogin(){
		guideFileName = europeGuideFile;
		region=2;
		registrationUrl=europeRegistrationUrl;
		helpUrl=europeHelpUrl;
		accountInput.setText(europeUserName);
		passwordInput.setText(europePassword);
		// Unlike the USA view, the Europe view passes true here, shows a fixed tip string and
		// hides the registration links.
		setTitleLyoutVisiable(true);
		messageTip.setVisibility(View.VISIBLE);
		messageTip.setText(R.string.fca_login_message_tip);
		contentView.findViewById(R.id.view_sub_title).setVisibility(View.GONE);
		contentView.findViewById(R.id.image_autoauth_icon).setVisibility(View.GONE);
		contentView.findViewById(R.id.view_registration).setVisibility(View.GONE);
		contentView.findViewById(R.id.view_mail_to).setVisibility(View.GONE);
		accountInput.setVisibility(View.VISIBLE);
		passwordInput.setVisibility(View.VISIBLE);
	}
	private void showRegionSelection() {
		// Clears guideFileName; the account box becomes INVISIBLE and keeps its space, while the
		// password box is GONE.
		region=0;
		guideFileName = "";
		setTitleLyoutVisiable(true);
		messageTip.setVisibility(View.GONE);
		contentView.findViewById(R.id.view_sub_title).setVisibility(View.GONE);
		contentView.findViewById(R.id.image_autoauth_icon).setVisibility(View.GONE);
		contentView.findViewById(R.id.view_registration).setVisibility(View.GONE);
		contentView.findViewById(R.id.view_mail_to).setVisibility(View.GONE);
		accountInput.setVisibility(View.INVISIBLE);
		passwordInput.setVisibility(View.GONE);
	}
    private void refreshRegionView() {
        // Any code other than 0, 1 or 2 leaves the views as the layout inflated them.
        switch(region){
            case 0: showRegionSelection();break;
            case 1: showUsaLogin();break;
            case 2: showEuropeLogin();break;
            default: break;
        }
    }
	private void showUsaLogin(){
		guideFileName = usaGuideFile;
		region=1;
		registrationUrl=usaRegistrationUrl;
		helpUrl=usaHelpUrl;
		accountInput.setText(usaUserName);
		passwordInput.setText(usaPassword);
		setTitleLyoutVisiable(false);
		messageTip.setVisibility(View.VISIBLE);
		// The USA tip shows the device serial number given to setAccountInfo.
		messageTip.setText("SN:"+sn);

		contentView.findViewById(R.id.view_sub_title).setVisibility(View.VISIBLE);
		contentView.findViewById(R.id.image_autoauth_icon).setVisibility(View.GONE);
		contentView.findViewById(R.id.view_registration).setVisibility(View.VISIBLE);
		contentView.findViewById(R.id.view_mail_to).setVisibility(View.GONE);
		accountInput.setVisibility(View.VISIBLE);
		passwordInput.setVisibility(View.VISIBLE);
	}

    private boolean checkRegionSelected(){
        // A position of -1 means nothing is picked; the toast puts the region label, with its
        // colons removed, into the not_empty message.
        if(region==0){
            if( regionSelector.getSelectItemPostion() == -1){
                String msg= context.getString(R.string.region).replace(":","");
                ToastUtils2.showToast(context,context.getString(R.string.not_empty,msg));
                return false;
            }
        }
        return true;
    }
	@Override
	public View createContentView() {
		return contentView;
	}
	public String getUsername(){
		return accountInput.getText().toString();
	}
	public String getPassword(){
		return passwordInput.getText().toString();
	}
	public int getRegion(){
		return region;
	}
	
	/**
	 * The region check runs first; in the picker state, any chosen item, including "Other", passes
	 * without the credentials being checked.
	 */
	public boolean validateInput(){

        if(!checkRegionSelected()){
            return false;
        }
		if(getRegion()==0){
		return true;
	}
		if(TextUtils.isEmpty(accountInput.getText().toString())){
			ToastUtils2.showToast(context,R.string.login_input_username);
			return false;
		}	
		if(TextUtils.isEmpty(passwordInput.getText().toString())){
			ToastUtils2.showToast(context,R.string.login_input_password);
			return false;
		}
		return true;
	}

	/**
	 * Each array needs at least two entries, with index 0 as the registration link and index 1 as
	 * the help link. Nothing is refreshed here, so the current view keeps its old links until a
	 * show method runs again.
	 */
	public void setRegistrationUrls(String[] fca_registration_url,String[] fca_registration_europe_url){
		this.usaRegistrationUrl = fca_registration_url[0];
		this.usaHelpUrl = fca_registration_url[1];
		this.europeRegistrationUrl = fca_registration_europe_url[0];
		this.europeHelpUrl = fca_registration_europe_url[1];
	}
	public void setAccountInfo(String userNameUSA,String passwordUSA,String sn,String userNameEuropean,String passwordEuropean,String fcaEuropMailTo){
		this.usaUserName = userNameUSA;
		this.usaPassword = passwordUSA;
		this.europeUserName = userNameEuropean;
		this.europePassword = passwordEuropean;
		this.sn = sn;
		this.mailTo = fcaEuropMailTo;
		mailToMessage.setText(context.getString(R.string.fca_email_to_msg,fcaEuropMailTo));
		// Re-applies the current region view so that the new credentials and serial number reach
		// the inputs and the tip.
		refreshRegionView();
	}
	
	
	
}
