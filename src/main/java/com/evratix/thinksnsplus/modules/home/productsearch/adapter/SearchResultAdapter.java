/*
 * Shows product search results as one list of CarIcon rows, where each row's itmeType selects one
 * of four layouts. Type 0 is a single diagnose-software row; types 1, 2 and 3 are section rows,
 * each hosting a nested RecyclerView for maintenance software, devices and another software list.
 * The section rows take their content from the lists filled through setMainSoftList, setDeviceList
 * and setHmlSoftList, not from their own item, and they build a new child adapter on every bind.
 * An item named EMPTY_NAME in any type shows the tv_empty text instead of content. convert stores
 * the view context that getString and getColor3 read, so those helpers work only after a row has
 * been bound.
 */
package com.evratix.thinksnsplus.modules.home.productsearch.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenix.data.beans.AdBean;
import com.renvenix.diagnose.activity.shop.ShopSoftListActivity;
import com.renvenix.diagnose.activity.shop.adapter.DeviceAdapter;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.zenmeno.core.R;
import com.evratix.baseproject.utils.CommonUtil;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.baseproject.utils.SpannableStringUtil;

import app.config2.DiagnoseUtils;
import app.config2.StringUtils2;
import app.di.component.SearchKeywords;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SearchResultAdapter extends BaseDelegateMultiAdapter<CarIcon, BaseViewHolder> {
    /**
     * Together with firstPosition, marks the first type-0 row ever bound, so only the row at that
     * layout position shows the section title. Nothing in this class sets it back to true, so the
     * recorded position lasts for the adapter's life.
     */
    private boolean isFirstBind = true;
    private Context context;

    /**
     * Name of a placeholder item that makes any row type show its empty message instead of
     * content.
     */
    public final static String EMPTY_NAME = "empty";
    /**
     * Badge backgrounds for type-0 rows. One is picked at random on each bind, so a row can change
     * color when it is rebound.
     */
    private int[] iconBackgrounds = {R.drawable.shape_car_icon_red, R.drawable.shape_car_icon_org, R.drawable.shape_car_icon_blue};
    //设备
    private List<AdBean.Product> deviceList = new ArrayList<>();
    //汽车维保软件
    private List<CarIcon> mainSoftList = new ArrayList<>();
    /**
     * Backing lists of the nested sections. They change only through their setters and are handed
     * to a new child adapter each time the section row binds.
     */
    private List<CarIcon> hmlSoftList = new ArrayList<>();

    private Random random;
    private String title;
    private Activity activity;

    private int firstPosition;

    public SearchResultAdapter(Activity context) {
        super(new ArrayList<>());
        this.activity=context;
        random = new Random();
        setMultiTypeDelegate(new BaseMultiTypeDelegate<CarIcon>() {
            @Override
            public int getItemType(List<? extends CarIcon> list, int position) {
                // Every item type returned here must be registered below.
                return list.get(position).itmeType;
            }
        });
        // Registers one layout for each type the delegate can return; a type outside 0 to 3 has no
        // layout here.
        getMultiTypeDelegate().addItemType(0, R.layout.shop_mian_list_item);
        getMultiTypeDelegate().addItemType(1, R.layout.shop_recyclerview_item);
        getMultiTypeDelegate().addItemType(2, R.layout.shop_recyclerview_device_item);
        getMultiTypeDelegate().addItemType(3, R.layout.shop_recyclerview_hml_item);

    }

    @Override
    public void convert(BaseViewHolder helper, CarIcon item) {
        // Kept in a field because getString and getColor3 read it; each bind refreshes it from the
        // row's view.
        context = helper.itemView.getContext();
        // Each type has its own binder; any other type value binds nothing.
        switch (item.itmeType) {
            case 0:
                bindMainItem(helper, item);
                break;
            case 1:
                bindHeadItem(helper, item);
                break;
            case 2:
                //设备
                bindDeviceItem(helper, item);
                break;
            case 3:
                bindHmlItem(helper, item);
                break;
        }


    }

    private void bindHmlItem(BaseViewHolder helper, CarIcon item) {
        helper.setText(R.id.left_title, getString(R.string.shop_hml_software));
        helper.setVisible(R.id.right_title, false);

        // For the placeholder item, hides the nested list and shows the empty text. Otherwise a
        // vertical list gets a new HmlAdapter filled from hmlSoftList.
        if (TextUtils.equals(EMPTY_NAME, item.getName())) {
            helper.setVisible(R.id.tv_empty, true);
            helper.setVisible(R.id.hml_recycler, false);
        } else {
            helper.setVisible(R.id.tv_empty, false);
            helper.setVisible(R.id.hml_recycler, true);
            RecyclerView recyclerView = helper.getView(R.id.hml_recycler);

            LinearLayoutManager layoutManager = new LinearLayoutManager(helper.itemView.getContext(), RecyclerView.VERTICAL, false);
            setupRecycler(recyclerView, layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            HmlAdapter mIconAdapter = new HmlAdapter(activity);
            recyclerView.setAdapter(mIconAdapter);
            mIconAdapter.setNewData(hmlSoftList);
        }

    }

    private void bindHeadItem(BaseViewHolder helper, CarIcon item) {
        Context context = helper.itemView.getContext();
        helper.setText(R.id.left_title, getString(R.string.shop_maintenance_software));
        helper.setVisible(R.id.right_title, false);
        // Returns early for the placeholder, so the right_title listener below is attached only
        // when the horizontal maintenance list is shown.
        if (TextUtils.equals(EMPTY_NAME, item.getName())) {
            helper.setVisible(R.id.tv_empty, true);
            helper.setVisible(R.id.head_recycler, false);
            return;
        } else {
            helper.setVisible(R.id.tv_empty, false);
            helper.setVisible(R.id.head_recycler, true);
            RecyclerView recyclerView = helper.getView(R.id.head_recycler);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            setupRecycler(recyclerView, layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            BaseQuickAdapter<CarIcon, BaseViewHolder> mIconAdapter = new CarIconResetAdapter(activity);
           recyclerView.setAdapter(mIconAdapter);
            mIconAdapter.setNewData(mainSoftList);
        }

       helper.getView(R.id.right_title).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (FastClickUtil.isFastClick()) return;
               // Ignores taps that FastClickUtil reports as too quick, then opens the full
               // software list with flag 2.
               context.startActivity(new Intent(context, ShopSoftListActivity.class).putExtra("flag", 2));
           }
       });
    }

    /**
     * Shared list setup for the three sections. It installs the given layout manager, keeps up to
     * 10 off-screen item views cached, enables the high-quality drawing cache and sets a default
     * item animator.
     */
    private void setupRecycler(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemViewCacheSize(10);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void bindDeviceItem(BaseViewHolder helper, CarIcon item) {
        helper.setText(R.id.left_title, getString(R.string.shop_device_title));


        helper.setVisible(R.id.right_title, false);

        if (TextUtils.equals(EMPTY_NAME, item.getName())) {
            helper.setVisible(R.id.tv_empty, true);
            helper.setVisible(R.id.device_recycler, false);
        } else {
            helper.setVisible(R.id.tv_empty, false);
            helper.setVisible(R.id.device_recycler, true);
            RecyclerView recyclerView = helper.getView(R.id.device_recycler);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(helper.itemView.getContext(), RecyclerView.HORIZONTAL, false);
            setupRecycler(recyclerView, mLayoutManager);
            // The device section uses DeviceAdapter with AdBean.Product items from deviceList
            // instead of CarIcon rows.
            BaseQuickAdapter<AdBean.Product, BaseViewHolder> mIconAdapter = new DeviceAdapter();
            recyclerView.setAdapter(mIconAdapter);
            mIconAdapter.setNewData(deviceList);
        }

    }

    private void bindMainItem(BaseViewHolder helper, CarIcon item) {
        Context context = helper.itemView.getContext();
        // Example: if the first type-0 row binds at layout position 3, firstPosition becomes 3.
        // The row at position 3 then shows the diagnose-software title, and rows at 4, 5 and later
        // hide it.
        if (isFirstBind) {
            firstPosition = helper.getLayoutPosition();
            isFirstBind = false;
        }

        // Type-0 rows always hide the type switch and the right title.
        helper.setGone(R.id.rg_type, true);
        helper.setGone(R.id.right_title, true);
        if (helper.getLayoutPosition() - firstPosition == 0) {
            helper.setGone(R.id.left_title, false);
            helper.setText(R.id.left_title, context.getString(R.string.shop_vehicle_diagnose_software));
        } else {
            helper.setGone(R.id.left_title, true);
        }
        if (TextUtils.equals(EMPTY_NAME, item.getName())) {
            helper.setGone(R.id.tv_empty, false);
            helper.setGone(R.id.cl_item, true);
        } else {

            helper.setGone(R.id.tv_empty, true);
            helper.setGone(R.id.cl_item, false);
            // The hot marker shows only for a positive getHotModel value.
            if (item.getHotModel()>0) {
                helper.setVisible(R.id.iv_hot,true);
            }else {
                helper.setVisible(R.id.iv_hot,false);
            }
            if (item.isExpired()) {
                //已过期
                helper.setGone(R.id.price, false);
                if (item.getIsFree() == 1) {
                    //免费
                    helper.setBackgroundColor(R.id.price,getColor3(R.color.transparent));
                    helper.setText(R.id.price, R.string.free);
                } else {
                    helper.setBackgroundResource(R.id.price, R.drawable.shape_button_corner_grey_4_bg);
                    helper.setText(R.id.price, R.string.soft_renew);
                }
            } else if (!StringUtils2.isEmpty(item.getIsPurchased()) && item.getIsPurchased().equals("1")) {
                //已购买
                helper.setGone(R.id.price, false);
                if (item.getIsFree() == 1) {
                    //免费
                    helper.setBackgroundColor(R.id.price,getColor3(R.color.transparent));
                    helper.setText(R.id.price, R.string.free);
                } else {
                    helper.setBackgroundResource(R.id.price, R.drawable.shape_button_corner_grey_4_bg);
                    helper.setText(R.id.price, R.string.soft_open);
                }
            } else {

                // Not purchased: the label gets a transparent background and shows either the none
                // text or the price formatted as money.
                helper.setBackgroundColor(R.id.price,getColor3(R.color.transparent));
                //未购买
                if (StringUtils2.isEmpty(item.getPrice())) {
                    helper.setText(R.id.price, getString(R.string.none));
                    helper.setGone(R.id.price, false);
                } else {
                    SpannableStringUtil.setUpMoneyText((TextView) helper.getView(R.id.price), item.getPrice());
                    helper.setGone(R.id.price, false);
                }
            }


            String charSequence = SearchKeywords.keyword;
            // Highlights the shared search keyword in the name, using the Activity as context.
            helper.setText(R.id.name, CommonUtil.getSpannable(activity, item.getName(), charSequence, R.color.themeColor));
            if (item.getName().length()>1 ) {
                // The badge letter is the name's first character, drawn as a gradient between the
                // white and color_80ffffff colors. It is set only for names longer than one
                // character.
                helper.setText(R.id.icon_name, SpannableStringUtil.getLinearGradientFontText(item.getName().substring(0, 1), getColor3(R.color.white), getColor3(R.color.color_80ffffff)));
            }
            helper.setBackgroundResource(R.id.icon_name, iconBackgrounds[random.nextInt(3)]);
            helper.setText(R.id.version_code, item.getVersionNo() + " | " + DiagnoseUtils.formatFileSize(item.getFileSize()));


            // Runs after the price branches, so the price label and the download view end up gone
            // for each non-placeholder row.
            helper.setGone(R.id.price, true);
            helper.setGone(R.id.tCarDownload, true);


            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row opens the detail route with flag 1 and passes the item under
                    // "car".
                    ARouter.getInstance().build("/soft/detail").withInt("flag", 1).withSerializable("car", item).navigation();
                }
            });

            helper.getView(R.id.right_title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtil.isFastClick()) return;
                    context.startActivity(new Intent(context, ShopSoftListActivity.class).putExtra("flag", 1));
                }
            });

        }
    }


    /**
     * Copies the given elements into the adapter's own list; a null argument throws from addAll.
     * Nothing is notified, so new devices appear only when the device section next binds.
     */
    public void setDeviceList(List<AdBean.Product> deviceInfos) {
        deviceList.clear();
        deviceList.addAll(deviceInfos);

    }

    /**
     * Same contract as setDeviceList, for the list shown by type-3 sections.
     */
    public void setHmlSoftList(List<CarIcon> hmlSoftList) {
        this.hmlSoftList.clear();
        this.hmlSoftList.addAll(hmlSoftList);
    }
    /**
     * Same contract as setDeviceList, for the maintenance list shown by type-1 sections.
     */
    public void setMainSoftList(List<CarIcon> mainSoftList) {
        this.mainSoftList.clear();
        this.mainSoftList.addAll(mainSoftList);
    }

    /**
     * Both helpers read the context stored by convert and throw a NullPointerException if called
     * before any row is bound.
     */
    private String getString(int rid) {
        return context.getString(rid);
    }
    private int getColor3(int rid) {
        return context.getResources().getColor(rid);
    }
}
