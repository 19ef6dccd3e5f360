/*
 * Lists the software entries cached in SoftDataManager and lets the user open any of them in
 * SoftDetailActivity. Each row shows the name, its first character over one of five icons picked
 * by row position, the version and file size, and a price label. The label is chosen from the
 * entry's expired, purchased, free and price fields. initView reads the stored serial number and
 * sets the cart badge from the shopping cart table, and initData fills the adapter from the cache.
 * A row tap logs a click statistic and starts the detail screen with request code 1000. When that
 * screen returns, onActivityResult reloads the list from the same cache.
 */
package com.renvenix.diagnose.activity.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenix.diagnose.module.dao.ShoppingCarDao;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.baseproject.utils.SpannableStringUtil;
import com.evratix.common.base.BaseApplication;

import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.diagnose.module.dao.DaoManager;
import app.config2.DiagnoseUtils;
import app.config2.StringUtils2;
import app.diag.soft.SoftDataManager;

import java.util.List;

public class HMLSoftFragment extends TSFragment {

    /**
     * The list id comes from com.fenrerix.video.R, while the other four ids use this file's R
     * import, so the binding class has to resolve each one in the same R class.
     */
    @BindView(com.fenrerix.video.R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_toolbar_center_outside)
    public TextView mTvToolbarCenter;
    /**
     * Badge on the cart icon that shows how many cart rows exist for serialNo. It is hidden when
     * there are none.
     */
    @BindView(R.id.bage_view)
    public TextView mBageView;
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.iv_shop_car)
    public ImageView mIvShopCar;
    /**
     * Assigned in initView. The list reads in initData and onActivityResult call
     * SoftDataManager.getInstance() directly instead.
     */
    public SoftDataManager carManager;
    public HmlAdapter adapter;

    /**
     * Read from preferences in initView and used as the key for the cart lookup.
     */
    private String serialNo;

    private int pageIndex=0;


    private void onBackClick(View view) {
   
        // Finishes the whole host activity rather than popping only this fragment.
        getActivity().finish();
    }

    private void onShopCarClick(View view) {

        // Opens the detail screen with flag 2 and no car extra, unlike a row tap, which passes
        // is_renew and the chosen car.
        startActivity(new Intent(getActivity(), SoftDetailActivity.class).putExtra("flag",2));
    }

    /**
     * The bundle is passed through unchanged as the fragment arguments.
     */
    public static HMLSoftFragment newInstance(Bundle bundle) {
        HMLSoftFragment contentFragment = new HMLSoftFragment();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    public void initData() {

        // Takes whatever SoftDataManager already holds in its cache and fetches nothing here. The
        // adapter is created only in this method, and onActivityResult uses it later.
        List<CarIcon> list = SoftDataManager.getInstance().getCachedCarIcons();
        adapter = new HmlAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(list);


    }

    @Override
    public void initView(View rootView) {
        // serialNo must be set before the cart query below, which filters by it.
        serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        carManager = SoftDataManager.getInstance();
        mTvToolbarCenter.setText(com.fenrerix.video.R.string.shop_hml_software);
        ShoppingCarDao shoppingCarDao = DaoManager.getInstance(BaseApplication.getContext()).getDaoSession().getShoppingCarDao();

        // The badge shows the row count as text, so 3 matching rows display "3". With no rows the
        // badge is removed from the layout.
        if (shoppingCarDao.findBySerialNoAndCurrentUser(serialNo).size() > 0) {

            mBageView.setText("" + shoppingCarDao.findBySerialNoAndCurrentUser(serialNo).size());
            mBageView.setVisibility(View.VISIBLE);

        } else {
            mBageView.setVisibility(View.GONE);
        }

        // Both icons forward to private handlers so the click logic stays in named methods.
        mIvBack.setOnClickListener(view -> onBackClick(view));
        mIvShopCar.setOnClickListener(view -> onShopCarClick(view));
        // Only the layout manager and the cache settings are set here; the adapter is attached in
        // initData.
        initRecyclerView();

    }


    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_hml_soft;
    }

    @Override
    public boolean showToolbar() {
        // The base toolbar is turned off because this layout has its own title, back and cart
        // views, bound above.
        return false;
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }


    private void initRecyclerView() {
        // 设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Not fixed, because setNewData can change the number of rows.
        mRecyclerView.setHasFixedSize(false);
        //设置缓存，减少刷新
        mRecyclerView.setItemViewCacheSize(10);
        //开启cache
        mRecyclerView.setDrawingCacheEnabled(true);
        //设置cache质量
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


    }

    @Override
    public boolean setStatusBarView() {
        return true;
    }

    /**
     * Declared as a non-static inner class so its click listener can call the fragment's
     * startActivityForResult, which routes the result to this fragment's onActivityResult.
     */
    public class HmlAdapter extends BaseQuickAdapter<CarIcon, BaseViewHolder> {

        public HmlAdapter() {
            super(R.layout.shop_hml_item);
        }

        @Override
        public void convert(BaseViewHolder holder, CarIcon item) {

            // The price label follows these cases. An expired entry shows "free" if isFree is 1
            // and a grey "renew" button otherwise. A live entry that is not purchased shows its
            // formatted price, or a grey "open" button when it has no price. A live purchased
            // entry shows "free" or a grey "open" button. In every case setGone(..., false) leaves
            // the price view visible.
            if (item.isExpired()) {
                holder.setGone(com.us.thinkcarpro.R.id.price , false);

                if (item.getIsFree() == 1) {
                    holder.setBackgroundColor(com.us.thinkcarpro.R.id.price, getColor(com.fenrerix.video.R.color.transparent));
                    holder.setText(com.us.thinkcarpro.R.id.price, com.fenrerix.video.R.string.free);
                } else {
                    holder.setBackgroundResource(com.us.thinkcarpro.R.id.price, com.zenmeno.core.R.drawable.shape_button_corner_grey_4_bg);
                    holder.setText(com.us.thinkcarpro.R.id.price, com.fenrerix.video.R.string.soft_renew);
                }

            } else {
                // The emptiness check runs first, so equals is never called on a null value. Only
                // the exact string "1" counts as purchased.
                if (StringUtils2.isEmpty(item.getIsPurchased()) || !item.getIsPurchased().equals("1")) {
                    // The background is first cleared to transparent, because this holder may
                    // still carry the grey drawable from an earlier item. The empty-price case
                    // below then puts the grey drawable back.
                    holder.setBackgroundColor(com.us.thinkcarpro.R.id.price, getColor(com.fenrerix.video.R.color.transparent));

                    if (StringUtils2.isEmpty(item.getPrice())) {
                        holder.setBackgroundResource(com.us.thinkcarpro.R.id.price, com.zenmeno.core.R.drawable.shape_button_corner_grey_4_bg);
                        holder.setText(com.us.thinkcarpro.R.id.price, getString(com.fenrerix.video.R.string.soft_open));
                        holder.setGone(com.us.thinkcarpro.R.id.price , false);
                    } else {
                        // Formats the price text in place on the TextView with
                        // SpannableStringUtil.setUpMoneyText.
                        SpannableStringUtil.setUpMoneyText((TextView) holder.getView(com.us.thinkcarpro.R.id.price), item.getPrice());
                        holder.setGone(com.us.thinkcarpro.R.id.price , false);
                    }

                } else {
                    holder.setGone(com.us.thinkcarpro.R.id.price , false);

                    if (item.getIsFree() == 1) {
                        holder.setBackgroundColor(com.us.thinkcarpro.R.id.price, getColor(com.fenrerix.video.R.color.transparent));
                        holder.setText(com.us.thinkcarpro.R.id.price, com.fenrerix.video.R.string.free);
                    } else {
                        holder.setBackgroundResource(com.us.thinkcarpro.R.id.price, com.zenmeno.core.R.drawable.shape_button_corner_grey_4_bg);
                        holder.setText(com.us.thinkcarpro.R.id.price, com.fenrerix.video.R.string.soft_open);
                    }
                }
            }

            holder.setText(R.id.name, item.getName());

            // The first character goes into icon_name only for names of two or more characters.
            // For example, "Abc" gives "A".
            if (item.getName().length()>1) {

                SpannableStringUtil.getLinearGradientFontText(item.getName().substring(0,1), getColor(com.zenmeno.core.R.color.white),
                        getColor(com.fenrerix.video.R.color.color_80ffffff));
                holder.setText(R.id.icon_name, item.getName().substring(0,1));


            }


            // Cycles through five colour and icon pairs by row position. For example, position 7
            // gives 7 % 5 = 2 and uses the third pair.
            switch (holder.getLayoutPosition() % 5) {

                case 0:

                    holder.setTextColor(R.id.icon_name , Color.parseColor("#3296DF"));
                    holder.setImageResource(com.us.thinkcarpro.R.id.iv_icon,com.zenmeno.core.R.mipmap.ic_hml_one);
                    break;

                case 1:

                    holder.setTextColor(R.id.icon_name , Color.parseColor("#E7800E"));
                    holder.setImageResource(com.us.thinkcarpro.R.id.iv_icon,com.zenmeno.core.R.mipmap.ic_hml_two);
                    break;

                case 2:

                    holder.setTextColor(R.id.icon_name , Color.parseColor("#22219C"));
                    holder.setImageResource(com.us.thinkcarpro.R.id.iv_icon,com.zenmeno.core.R.mipmap.ic_hml_three);

                    break;

                case 3:

                    holder.setTextColor(R.id.icon_name , Color.parseColor("#F2BD1D"));
                    holder.setImageResource(com.us.thinkcarpro.R.id.iv_icon,com.zenmeno.core.R.mipmap.ic_hml_four);
                    break;

                case 4:

                    holder.setTextColor(R.id.icon_name , Color.parseColor("#B33033"));
                    holder.setImageResource(com.us.thinkcarpro.R.id.iv_icon,com.zenmeno.core.R.mipmap.ic_hml_five);
                    break;
            }

            // The text is the version number, a " | " separator, and the file size formatted by
            // DiagnoseUtils.formatFileSize.
            holder.setText(R.id.version_code, item.getVersionNo() + " | " + DiagnoseUtils.formatFileSize(item.getFileSize()));

            // One listener serves both the price label and the whole row, so either tap does the
            // same thing.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only the name is filled in. VIN, error message and status are sent as empty
                    // strings.
                    MessageBean bean = new MessageBean();
                    bean.setName(item.getName());
                    bean.setVin("");
                    bean.setErrorMsg("");
                    bean.setStatus("");
                    StatisticsUtils.click("key_store_maintenance_software", bean);


                    // Request code 1000 is the one onActivityResult checks before reloading the
                    // list.
                    startActivityForResult(new Intent(getActivity(), SoftDetailActivity.class)
                            .putExtra("is_renew", true).putExtra("car", item), 1000);
                }
            };

            holder.getView(com.us.thinkcarpro.R.id.price).setOnClickListener(listener);
            holder.getView(R.id.cl_item).setOnClickListener(listener);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads from the cache whatever the resultCode, so changes made on the detail
        // screen show up even after a cancel.
        if (requestCode == 1000) {

            List<CarIcon> list = SoftDataManager.getInstance().getCachedCarIcons();

            adapter.setNewData(list);
        }
    }
}
