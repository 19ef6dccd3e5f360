/*
 * Shows a three-page report screen: a swipeable pager holds health, system-test and charge
 * fragments, and a tab strip above it tracks the pager. initView builds the fragment list in the
 * same order as mTitles and hands it to the pager adapter. It then calls initMagicIndicator to
 * build the tab strip and bind it to the pager. Tapping a title moves the pager, and swiping moves
 * the indicator line and title colours. The tab count comes from mTitles while the pages come from
 * mFragmentList, so both must keep the same length and order.
 */
package com.evtavo.baselib.ui.activity

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.renvenix.baselib.R
import com.evtavo.baselib.ui.fragment.ChargeReportFragment as ChargeFragment
import com.evtavo.baselib.ui.fragment.HealthyFragment as HealthFragment
import com.evtavo.baselib.ui.fragment.SystemReportFragment as StartTestFragment
import com.evtavo.baselib.view.ColorFlipPagerTitleView
import com.evtavo.batterytest.base.BaseActivity
import com.evratix.baseproject.base.TSViewPagerAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Looks the indicator view up again on every access and throws if the current content view has no
 * view with that id.
 */
private val ReportActivity.magic_indicator: net.lucode.hackware.magicindicator.MagicIndicator get() = findViewById<net.lucode.hackware.magicindicator.MagicIndicator>(R.id.magic_indicator)!!

class ReportActivity : BaseActivity() {

    private var mFragmentList = arrayListOf<Fragment>()
    /**
     * String resource ids for the tab titles; the title at index i labels the fragment at index i
     * of mFragmentList.
     */
    private val mTitles = arrayOf(R.string.healthy, R.string.start_test, R.string.charge)
    /**
     * Resolved on first use and then cached; throws if the view is missing.
     */
    private val view_pager by lazy { findViewById<ViewPager>(R.id.view_pager)!! }
    override fun layoutId(): Int {
        return R.layout.activity_report
    }

    override fun setCenterTitle(): String? {
        return getString(R.string.report_title)
    }

    override fun showToolbar(): Boolean {
        return true
    }

    override fun initView() {
        setStatusBarColor(R.color.main_bg)
        mFragmentList.add(HealthFragment.newInstance())
        mFragmentList.add(StartTestFragment.newInstance())
        mFragmentList.add(ChargeFragment.newInstance())
        var adapter = TSViewPagerAdapter(supportFragmentManager)
        adapter.bindData(mFragmentList)
        view_pager.adapter = adapter
        // With three pages, a limit of 3 keeps every fragment alive instead of recreating it after
        // it scrolls out of view.
        view_pager.offscreenPageLimit = 3
        initMagicIndicator()
        view_pager.currentItem = 0;
    }

    override fun initData() {
    }

    override fun start() {
    }


    private fun initMagicIndicator() {
        magic_indicator.setBackgroundColor(Color.parseColor("#fafafa"))
        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.65f
        // Adjust mode spreads the three titles across the strip's width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.isSkimOver = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorFlipPagerTitleView = ColorFlipPagerTitleView(context)
                colorFlipPagerTitleView.text = getString(mTitles[index])
                colorFlipPagerTitleView.textSize = 18f
                colorFlipPagerTitleView.setNormalColor(Color.parseColor("#9e9e9e"))
                colorFlipPagerTitleView.setSelectedColor(Color.parseColor("#00c853"))
                colorFlipPagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Only moves the pager; the indicator follows through the listener that
                        // ViewPagerHelper.bind attaches.
                        view_pager.setCurrentItem(index)
                    }

                })
                return colorFlipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Exact mode draws the line at lineWidth, 40 dp, rather than sizing it to the
                // title or tab.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 40.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                // Accelerating the leading edge and decelerating the trailing edge makes the line
                // stretch and then shrink as it slides between tabs.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(Color.parseColor("#00c853"))
                return indicator
            }
        }
        magic_indicator.navigator = commonNavigator
        // Registers the indicator with the pager so that scrolling and page selection update the
        // strip.
        ViewPagerHelper.bind(magic_indicator, view_pager)
    }
}
