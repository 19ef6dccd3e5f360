/*
 * Shows the shopping cart rows stored in the local database for the saved serial number and the
 * current user. It lets the user check rows, change quantities, delete rows and send the checked
 * rows on to the payment screen. The rows live in the adapter's data, and checkedItems holds
 * whichever of those same objects are checked. Every change to selection, quantity or rows ends in
 * refreshSelectionState or updatePriceSum, which redraw the select-all box, the total and the buy
 * button. The tv_edit button flips editMode, which decides whether fast_buy buys or deletes;
 * initData uses mToolbarRight, which initView assigns.
 */
package com.renvenix.diagnose.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenix.diagnose.module.dao.ShoppingCarDTO;
import com.renvenix.diagnose.module.dao.ShoppingCarDao;
import com.renvenix.diagnose.module.diagnose.model.OrderCreateResponse;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.utils.SpannableStringUtil;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.utils.StatusBarUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.utils.BigDecimalUtil;
import com.evratix.thinksnsplus.widget.SlideRecyclerView;

import diagnose.cloud.CloudRepository;
import app.config2.DiagnoseUtils;
import app.devicelist.FragmentInjectorComponent;
import com.renvenix.diagnose.module.dao.DaoManager;
import com.renvenix.framework.cache.PreferenceHelper;
import app.di.component.BaseSubscriber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 购物车
 */
public class ShopCartFragment extends TSFragment {

    /**
     * Filled by the component built in initView; createOrder is its only user here.
     */
    @Inject
    public CloudRepository orderService;

    @BindView(com.fenrerix.video.R.id.recyclerView)
    public SlideRecyclerView mRecyclerView;
    @BindView(R.id.seleteBox)
    public CheckBox seleteBox;
    @BindView(R.id.selete_text)
    public TextView selete;
    @BindView(R.id.fast_buy)
    public TextView fastBuy;
    @BindView(R.id.priceSum)
    public TextView priceSum;
    @BindView(R.id.buy_layout)
    public RelativeLayout buyLayout;
    @BindView(R.id.no_data)
    public TextView noData;
    @BindView(com.zenmeno.core.R.id.toolbar_layout)
    public Toolbar mToolbar;
    @BindView(R.id.tv_edit)
    public TextView mTvEdit;
    @BindView(R.id.ibtn_toolbar_left)
    public ImageButton mBackBtn;

    /**
     * Opened in initData; quantity changes and order creation write cart rows back through it.
     */
    private ShoppingCarDao shoppingCarDao;

    /**
     * Read from preferences in initData and used to pick which cart rows load, both at start and
     * after a payment result.
     */
    private String serialNo;

    private CarIconAdapter adapter;
    /**
     * 0 is purchase mode and 1 is delete mode; tv_edit switches it and the fast_buy click reads
     * it.
     */
    private int editMode = 0;

    /**
     * Vertical list with up to ten off-screen row views kept for reuse; the rows' sizes may
     * change, so fixed size is off.
     */
    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemViewCacheSize(10);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    /**
     * The bundle becomes the fragment's arguments; nothing in this class reads them back.
     */
    public static ShopCartFragment newInstance(Bundle bundle) {
        ShopCartFragment fragment = new ShopCartFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int setLeftImg() {
        return com.zenmeno.core.R.mipmap.topbar_white;
    }

    @Override
    public boolean isImmersion() {
        return true;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.shop_car_layout;
    }

    @Override
    public void initData() {
        // Hands every stored download record back to OkDownload before the cart loads.
        OkDownload.restore(DownloadManager.getInstance().getAll());
        serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        adapter = new CarIconAdapter();
        mRecyclerView.setAdapter(adapter);
        // Created before any row binds, because binding a row sets its checkbox and can fire the
        // listener that adds to this list.
        checkedItems = new ArrayList<>();
        shoppingCarDao = DaoManager.getInstance(BaseApplication.getContext()).getDaoSession().getShoppingCarDao();
        adapter.setNewData(shoppingCarDao.findBySerialNoAndCurrentUser(serialNo));
        // An empty cart disables the edit button, so delete mode can't be entered with nothing to
        // delete.
        if (null == adapter.getData() || adapter.getData().isEmpty()) {
            mToolbarRight.setEnabled(false);
        }
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        // Injection runs first so orderService is set before anything can call createOrder.
        FragmentInjectorComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .build()
                .injectShopCartFragment(this);
        setupRecyclerView();
        // The cart has its own toolbar (showToolbar is false): its right button is tv_edit.
        mToolbarRight = mTvEdit;
        mToolbar.setPadding(0, (int) getResources().getDimension(com.fenrerix.video.R.dimen.dp_18), 0, 0);
    }


    @OnClick({R.id.ibtn_toolbar_left, R.id.seleteBox, R.id.selete_text, R.id.tv_edit, R.id.fast_buy})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ibtn_toolbar_left:
                mActivity.finish();
                break;

            // No break on purpose: tapping the label toggles the box and then falls into the box
            // case. Tapping the box itself arrives after Android has already toggled it, so both
            // paths apply the box's new state.
            case R.id.selete_text:
                seleteBox.toggle();
            case R.id.seleteBox:
                setAllChecked(seleteBox.isChecked());
                break;

            case R.id.tv_edit:
                // Entering delete mode relabels fast_buy as delete with the delete background;
                // leaving it restores purchase and greys the button when nothing is checked.
                if (editMode == 0) {
                    editMode = 1;
                    fastBuy.setText(getString(com.fenrerix.video.R.string.delete));
                    fastBuy.setBackground(getContext().getDrawable(com.fenrerix.video.R.drawable.bg_payment_btn_del));
                    mTvEdit.setText(getString(com.fenrerix.video.R.string.complete));
                } else {
                    editMode = 0;
                    fastBuy.setText(getString(com.fenrerix.video.R.string.purchase));
                    if (checkedItems != null && checkedItems.size() > 0) {
                        fastBuy.setBackground(getContext().getDrawable(com.fenrerix.video.R.drawable.bg_payment_btn_normal));
                    } else {
                        fastBuy.setBackground(getContext().getDrawable(com.fenrerix.video.R.drawable.bg_payment_gray));
                    }
                    mTvEdit.setText(getString(com.fenrerix.video.R.string.edit));
                }
                break;

            case R.id.fast_buy:
                List<ShoppingCarDTO> list = checkedItems;
                // Nothing happens while no row is checked, in either mode.
                if (list != null && list.size() > 0) {
                    if (editMode == 0) {
                        if (!checkedItems.isEmpty()) {
                            // Passes the checked rows as X431PadDtoSoft copies; request code 1000
                            // is the one onActivityResult waits for.
                            Intent intent = new Intent(mActivity, NewPayActivity.class);
                            intent.putExtra("listdata", (Serializable) toSoftList());
                            intent.putExtras(intent);
                            startActivityForResult(intent, 1000);
                        }

                    } else {
                        // In delete mode the checked rows are removed from the list and the
                        // database, and the select-all box is cleared.
                        deleteSelectedItems();
                        seleteBox.setChecked(false);
                    }
                }
                break;
            default:
        }
    }

    /**
     * Holds the same objects as the adapter's data, so the adapter and this list can remove and
     * look up rows by the objects themselves. Order follows the order in which rows were checked.
     */
    public List<ShoppingCarDTO> checkedItems;

    /**
     * Flags and the checked list change here, then the totals and the select-all state are
     * refreshed directly, since a rebind only fires a row's listener when its box state changes.
     */
    public void setAllChecked(boolean isCheck) {
        // Example: with three rows and isCheck true, all three flags are set and all three join
        // the list. The count then equals the item count, so refreshSelectionState ticks the box
        // and shows the unselect label.
        checkedItems.clear();
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setIsCheck(isCheck);
        }
        if (isCheck) {
            checkedItems.clear();
            checkedItems.addAll(adapter.getData());
        }
        adapter.notifyDataSetChanged();
        refreshSelectionState();
    }

    /**
     * Totals price times count over the checked rows only, so changing the quantity of an
     * unchecked row leaves the total as it was.
     */
    public void updatePriceSum() {
        BigDecimal sum = new BigDecimal("0.0");
        if (checkedItems != null) {
            for (int i = 0; i < checkedItems.size(); i++) {
                int goodsNum = checkedItems.get(i).getShopNum();
                // A stored count of 0 is priced as one item.
                if (goodsNum == 0) {
                    goodsNum = 1;
                }
                sum = sum.add(BigDecimalUtil.mulInt(checkedItems.get(i).getPrice(), goodsNum));
            }
        }
        // With nothing checked the total reads "$0.0", since the sum starts from BigDecimal "0.0".
        priceSum.setText("$" + sum.doubleValue());
    }


    public void refreshSelectionState() {
        // The box is ticked only when every row is checked; an empty cart gives 0 == 0, so it
        // shows as ticked. setChecked here doesn't reach onClick, which listens for clicks only,
        // so this can't loop back into setAllChecked.
        if (checkedItems.size() == adapter.getItemCount()) {
            seleteBox.setChecked(true);
            selete.setText(getString(com.fenrerix.video.R.string.common_unselect));
        } else {
            seleteBox.setChecked(false);
            selete.setText(getString(com.fenrerix.video.R.string.common_select));
        }
        updatePriceSum();
        // The button background is only restyled while it reads purchase, so the delete look stays
        // in place during delete mode.
        if (fastBuy.getText().equals(getResources().getString(com.fenrerix.video.R.string.purchase))) {
            if (checkedItems != null && checkedItems.size() > 0) {
                fastBuy.setBackground(getContext().getDrawable(com.fenrerix.video.R.drawable.bg_payment_btn_normal));
            } else {
                fastBuy.setBackground(getContext().getDrawable(com.fenrerix.video.R.drawable.bg_payment_gray));
            }
        }
    }


    public void deleteSelectedItems() {
        // Removes rows by the objects themselves, which works because checkedItems holds the
        // adapter's own row objects.
        for (int i = 0; i < checkedItems.size(); i++) {
            ShoppingCarDTO shoppingCarDTO = checkedItems.get(i);
            adapter.getData().remove(shoppingCarDTO);
        }
        // The database delete runs before the list is cleared, since it takes the same list.
        DaoManager.getInstance(BaseApplication.getContext()).getDaoSession().getShoppingCarDao().deleteDtos(checkedItems);
        checkedItems.clear();
        adapter.notifyDataSetChanged();
        updatePriceSum();
        // Clears the flags of the remaining rows and redraws the box, total and button.
        setAllChecked(false);
        selete.setText(getString(com.fenrerix.video.R.string.common_select));
    }

    /**
     * Copies each checked row into the type the payment screen and the order call take. The output
     * follows the order of checkedItems, not the order shown on screen.
     */
    public List<X431PadDtoSoft> toSoftList() {

        List<ShoppingCarDTO> mlist = checkedItems;
        List<X431PadDtoSoft> list = new ArrayList<X431PadDtoSoft>();

        for (int i = 0; i < mlist.size(); i++) {
            ShoppingCarDTO shoppingCarDTO = mlist.get(i);
            X431PadDtoSoft x431PadDtoSoft = new X431PadDtoSoft();
            x431PadDtoSoft.setSoftName(shoppingCarDTO.getSoftName());
            x431PadDtoSoft.setCurrencyId(shoppingCarDTO.getCurrencyId());
            x431PadDtoSoft.setPrice(shoppingCarDTO.getPrice());
            x431PadDtoSoft.setFileSize(shoppingCarDTO.getFilesize());
            x431PadDtoSoft.setSoftId(shoppingCarDTO.getSoftId());
            x431PadDtoSoft.setSoftPackageID(shoppingCarDTO.getSoftPackageId());
            // getLandId feeds setLanId; the two names differ but carry the same value.
            x431PadDtoSoft.setLanId(shoppingCarDTO.getLandId());
            x431PadDtoSoft.setVersionNo(shoppingCarDTO.getVersion());
            x431PadDtoSoft.shopnum = shoppingCarDTO.getShopNum();
            x431PadDtoSoft.shopType = shoppingCarDTO.getShopType();
            x431PadDtoSoft.icon = shoppingCarDTO.getIcon();
            x431PadDtoSoft.orPrice = shoppingCarDTO.getOriginalPrice();
            x431PadDtoSoft.setSku(shoppingCarDTO.getSku());
            list.add(x431PadDtoSoft);
        }
        return list;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mActivity != null) {
            StatusBarUtils.setDarkMode(mActivity);
        }
    }


    /**
     * Starts with an empty list; initData and onActivityResult replace it with rows from the
     * database.
     */
    public class CarIconAdapter extends BaseQuickAdapter<ShoppingCarDTO, BaseViewHolder> {

        public CarIconAdapter() {
            super(R.layout.shop_car_list_item, new ArrayList<>());
        }

        @Override
        public void convert(final BaseViewHolder holder, final ShoppingCarDTO bean) {
            // Lettered icons cycle through three backgrounds by row position minus headers: with
            // no header, row 4 gives 4 % 3 = 1, the second background.
            int[] bgList = new int[]{com.fenrerix.video.R.mipmap.car_icon_yellow, com.fenrerix.video.R.mipmap.car_icon_red, com.fenrerix.video.R.mipmap.car_icon_gren};
            // Type 0 rows show a lettered icon built from the first character of the name, plus
            // version and file size. Other types show the loaded image and the quantity.
            if (bean.getShopType() == 0) {
                holder.setGone(R.id.icon_name, false);
                holder.setGone(R.id.version_code, false);
                holder.setGone(R.id.icon_img, true);
                holder.setText(R.id.icon_name, SpannableStringUtil.getLinearGradientFontText(bean.getSoftName().substring(0, 1), ShopCartFragment.this.getColor(com.zenmeno.core.R.color.white), ShopCartFragment.this.getColor(com.fenrerix.video.R.color.color_80ffffff)));
                holder.setBackgroundResource(R.id.icon_name, bgList[(holder.getLayoutPosition() - getHeaderLayoutCount()) % 3]);
                holder.setText(R.id.version_code, bean.getVersion() + " | " + DiagnoseUtils.formatFileSize(bean.getFilesize()));
            } else {
                holder.setVisible(R.id.icon_name, false);
                holder.setGone(R.id.version_code, true);
                holder.setGone(R.id.icon_img, false);
                holder.setText(R.id.num, bean.getShopNum() + "");
                Glide.with(ShopCartFragment.this).load(bean.getIcon()).into((ImageView) holder.getView(R.id.icon_img));
            }
            holder.setText(R.id.name, bean.getSoftName());
            holder.setText(com.us.thinkcarpro.R.id.price, "$" + bean.getPrice());

            // RESET packages drop the letter and use a mipmap named after the package id,
            // lower-cased with "_sf" removed. For example, "RESET_OIL_SF" becomes "reset_oil_sf"
            // and then "reset_oil". getIdentifier returns 0 when there is no such resource.
            if (bean.getSoftPackageId().startsWith("RESET")) {
                holder.setText(R.id.icon_name, "");
                int ic = getResources().getIdentifier(bean.getSoftPackageId().toLowerCase().replaceAll("_sf", ""), "mipmap", mActivity.getPackageName());
                try {
                    holder.setBackgroundResource(R.id.icon_name, ic);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Tapping anywhere on the row toggles its checkbox, which runs the checked-change
            // listener below.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CheckBox) holder.getView(R.id.seleteBox)).toggle();
                }
            });

            holder.getView(R.id.remove).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A count of 1 or less is left as is. Every change is written to the database at once.
                    if (bean.getShopNum() > 1) {
                        bean.setShopNum(bean.getShopNum() - 1);
                        shoppingCarDao.update(bean);
                        holder.setText(R.id.num, bean.getShopNum() + "");
                        updatePriceSum();
                    }
                }
            });

            holder.getView(skin.support.R.id.add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No upper limit; the new count is saved and the total is redrawn at once.
                    bean.setShopNum(bean.getShopNum() + 1);
                    shoppingCarDao.update(bean);
                    holder.setText(R.id.num, bean.getShopNum() + "");
                    updatePriceSum();
                }
            });

            ((CheckBox) holder.getView(R.id.seleteBox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // The listener is set again on every bind before the box is set from isCheck,
                    // so a reused view always reports to its current row. The contains check stops
                    // a row being added twice.
                    bean.setIsCheck(b);
                    if (b) {
                        if (!checkedItems.contains(bean)) {
                            checkedItems.add(bean);
                        }
                    } else {
                        checkedItems.remove(bean);
                    }
                    refreshSelectionState();
                }
            });

            holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes just this row in either mode, dropping it from the checked list, the
                    // adapter and the database before redrawing.
                    if (bean.isCheck() && checkedItems.contains(bean)) {
                        checkedItems.remove(bean);
                    }
                    ShopCartFragment.this.adapter.getData().remove(bean);
                    DaoManager.getInstance(BaseApplication.getContext()).getDaoSession().getShoppingCarDao().deleteDto(bean);
                    notifyDataSetChanged();
                    refreshSelectionState();
                }

            });

            ((CheckBox) holder.getView(R.id.seleteBox)).setChecked(bean.isCheck());
        }
    }

    /**
     * Shows the loading dialog, runs the order call on the io scheduler and handles the result on
     * the main thread. Every outcome hides the dialog; an exception also shows a network error.
     */
    public void createOrder(int type, String serialNo, List<X431PadDtoSoft> softs) {
        showCenterLoading(getString(com.fenrerix.video.R.string.loading));
        orderService.createOrder(type, serialNo, softs)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<OrderCreateResponse>() {
            @Override
            public void onSuccess(OrderCreateResponse data) {
                hideCenterLoading();
                if (data != null) {
                    // On success, the checked rows are deleted from the database and the payment
                    // screen opens with the order and the items. deleteSelectedItems then clears
                    // them from the screen.
                    if (data.isSuccess()) {//创建订单成功，跳转到支付页面，支付结果
                        if (!checkedItems.isEmpty()) {
                            shoppingCarDao.deleteDtos(checkedItems);
                            Intent intent = new Intent(mActivity, NewPayActivity.class);
                            intent.putExtra("order", data);
                            intent.putExtra("listdata", (Serializable) softs);
                            intent.putExtras(intent);
                            startActivity(intent);
                        }
                        deleteSelectedItems();
                        seleteBox.setChecked(false);
                        updatePriceSum();
                    } else {
                        // A reply that reports failure shows the buy-failed message; a null reply
                        // does nothing beyond hiding the dialog.
                        showSnackErrorMessage(getString(com.fenrerix.video.R.string.buy_fail));
                    }
                }
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                hideCenterLoading();
                showSnackErrorMessage(getString(com.fenrerix.video.R.string.err_net_not_work));
            }

            @Override
            public void onFailure(String ms, int code) {
                super.onFailure(ms, code);
                hideCenterLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the payment started by fast_buy reloads the cart from the
        // database; the selection is emptied first and the total is redrawn.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            checkedItems.clear();
            adapter.setNewData(shoppingCarDao.findBySerialNoAndCurrentUser(serialNo));
            updatePriceSum();
        }
    }
}
