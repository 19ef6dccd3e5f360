/*
 * Shows the about-us page, where four buttons each open a web page in CustomWEBActivity. Their ids
 * go to the base toolbar activity's constructor, and this activity is their click listener. Three
 * buttons open fixed addresses from H5ApiConfig, two of them with a localized title. The
 * community-terms button builds an address that depends on the language and sends the stored
 * serial number with it.
 */
package com.evratix.thinksnsplus.modules.settings.aboutus

import android.view.View
import com.evratix.baseproject.baselib.base.BaseToolBarActivity
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.baseproject.config.ApiConfig.H5ApiConfig
import com.evratix.baseproject.model.widget.PreferencesManager
import com.renvenix.framework.utils.language.LanguageUtils
import com.evratix.baseproject.widget.button.CombinationButton

/**
 * @Describe 关于我们
 */
class AboutUsActivity : BaseToolBarActivity<BaseViewModel>(com.us.evtavo.R.layout.activity_about_us,intArrayOf(com.us.thinkcarpro.R.id.bt_privacy_clause,com.us.thinkcarpro.R.id.bt_service_terms,com.us.thinkcarpro.R.id.bt_community_terms,com.us.thinkcarpro.R.id.bt_user_agreement),), View.OnClickListener {

    override fun init() {
        // Turns on the top divider for the privacy-clause button only.
        findViewById<CombinationButton>(com.us.evtavo.R.id.bt_privacy_clause)!!.setTopLineVisible(View.VISIBLE)
    }

    override fun onClick(v: View) {
        // The clicked view is compared against each button, found again by id on every click; a
        // click on any other view matches no branch and does nothing.
        when (v) {
            findViewById<CombinationButton>(com.us.evtavo.R.id.bt_user_agreement) -> CustomWEBActivity.startWeb(this, H5ApiConfig.USER_AGREEMENT)
            findViewById<CombinationButton>(com.us.evtavo.R.id.bt_privacy_clause) -> CustomWEBActivity.startWeb(this, H5ApiConfig.PRIVACY_POLICY,getString(com.fenrerix.video.R.string.privacy_clause))
            findViewById<CombinationButton>(com.us.evtavo.R.id.bt_service_terms) -> CustomWEBActivity.startWeb(this, H5ApiConfig.SERVICE_AGREEMENT,getString(com.fenrerix.video.R.string.service_agreement))
            findViewById<CombinationButton>(com.us.evtavo.R.id.bt_community_terms) -> {
                // The serial number is read from preferences at click time. It goes to
                // launchWithSerial together with an address that embeds the current language code.
                val serialNo = PreferencesManager.getInstance(this).get("serialNo")
                CustomWEBActivity.launchWithSerial(this, "https://legal.example/agreement/app/" + LanguageUtils.getLanguage().toString() + "/am1.html",serialNo,0)
            }

        }
    }

    override fun setTitle(): String {
        return getString(com.fenrerix.video.R.string.about_us)
    }
}
