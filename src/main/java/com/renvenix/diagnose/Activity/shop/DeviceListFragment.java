/*
 * Shows a two-column grid of products that AdAndProductHelper loads through the injected
 * CloudRepository, under a custom toolbar with a back button and a cart icon. The cart icon
 * carries a badge with the number of cart rows stored for the saved serial number. initData
 * injects dependencies, restores saved download tasks, attaches a DeviceAdapter that starts on an
 * empty list, and then starts the product request. initView sets up the toolbar, the badge and the
 * grid layout. The loading view is shown before the request and hidden on both success and
 * failure.
 */
package com.renvenix.diagnose.activity.shop;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.renvenix.data.beans.AdBean;
import com.renvenix.diagnose.activity.shop.adapter.DeviceAdapter;
import com.renvenix.diagnose.module.dao.ShoppingCarDao;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.utils.StatusBarUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.utils.AdAndProductHelper;

import diagnose.cloud.CloudRepository;
import com.renvenix.diagnose.module.dao.DaoManager;
import app.diag.datastream.AppInitializer;
import com.renvenix.framework.cache.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.disposables.Disposable;

public class DeviceListFragment extends TSFragment {
    /**
     * Filled by the inject call in initData, which runs before loadProductList so the helper never
     * receives a null repository.
     */
    @Inject
    public CloudRepository repository;
    @BindView(com.fenrerix.video.R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_toolbar_center_outside)
    public TextView mTvToolbarCenter;
    @BindView(R.id.bage_view)
    public TextView mBageView;
    @BindView(R.id.iv_back)
    public ImageButton mIvBack;
    @BindView(R.id.iv_shop_car)
    public ImageView mIvShopCar;
    @BindView(com.zenmeno.core.R.id.toolbar_layout)
    public Toolbar mToolbar;

    /**
     * Created in initData and reused for every load; onSuccess replaces its data rather than
     * building a new adapter.
     */
    private DeviceAdapter adapter;
    /**
     * Starts as the empty list handed to the adapter in initData, then is replaced by the list the
     * helper delivers.
     */
    private List<AdBean.Product> products;

    public static DeviceListFragment newInstance(Bundle bundle) {
        DeviceListFragment fragmentMain = new DeviceListFragment();
        fragmentMain.setArguments(bundle);
        return fragmentMain;
    }

    @Override
    public boolean isImmersion() {
        return true;
    }

    /**
     * Shows the loading view, then asks the helper for products; the three callbacks push the
     * result to the adapter, hide the loading view, and hand the subscription to the base class
     * through addSubscrebe.
     */
    private void loadProductList() {
        showLoadingView();
        AdAndProductHelper.INSTANCE.getProductList(repository, new AdAndProductHelper.ProductListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(@Nullable List<? extends AdBean.Product> data) {
                // The helper's list is typed as List<? extends AdBean.Product>, so it is cast to
                // store it in the field; here it is only read and passed to the adapter.
                products = (List<AdBean.Product>) data;
                // A null result leaves the current adapter contents unchanged but still hides the
                // loading view.
                if (products != null) {
                    adapter.setNewInstance(products);
                }
                hideCenterLoading();
            }

            @Override
            public void onFail(@NotNull String res, int errorCode) {
                hideCenterLoading();
            }

            @Override
            public void onSubscribe(@NotNull Disposable d) {
                addSubscrebe(d);
            }
        });

        // Runs straight after the request is made, so it pushes whatever products holds then: the
        // empty list from initData if the callback has not fired yet, or the delivered list if it
        // already has.
        if (products != null) {
            adapter.setNewInstance(products);
        }
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public void initData() {
        // Must come before loadProductList, because the request reads the repository field.
        AppApplication.AppComponentHolder.getAppComponent().inject(this);
        OkDownload.restore(DownloadManager.getInstance().getAll());
        products = new ArrayList<>();
        adapter = new DeviceAdapter();
        // The adapter starts on the same list instance that products holds, so nothing is shown
        // until setNewInstance swaps in the loaded list.
        adapter.setNewData(products);
        mRecyclerView.setAdapter(adapter);
        loadProductList();
    }

    @Override
    public void initView(View rootView) {
        mTvToolbarCenter.setText("Device&Parts");
        mIvBack.setOnClickListener(this::onBackClick);
        String serialNo = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        ShoppingCarDao shoppingCarDao = DaoManager.getInstance(BaseApplication.getContext()).getDaoSession().getShoppingCarDao();
        // The badge shows the size of the cart query for the stored serial number and the current
        // user: three rows give the text "3", and zero rows hide the badge.
        if (shoppingCarDao.findBySerialNoAndCurrentUser(serialNo).size() > 0) {
            mBageView.setText(shoppingCarDao.findBySerialNoAndCurrentUser(serialNo).size() + "");
            mBageView.setVisibility(View.VISIBLE);
        } else {
            mBageView.setVisibility(View.GONE);
        }
        mIvShopCar.setOnClickListener(this::onShopCarClick);

        initRecyclerView();
        // Adds top padding of the dp_18 dimension to the toolbar; no other side is padded.
        mToolbar.setPadding(0, (int) getResources().getDimension(com.fenrerix.video.R.dimen.dp_18), 0, 0);

    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    private void initRecyclerView() {
        // Two spans, so with one span per item, even positions fall in the left column and odd
        // positions in the right.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemViewCacheSize(10);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only items at even positions get a dp_5 right offset: positions 0 and 2 get the
                // gap, while 1 and 3 keep 0, which leaves a space between the two columns.
                int position = parent.getChildLayoutPosition(view);
                int rightPading = 0;
                if (position % 2 == 0) {
                    rightPading = (int) AppInitializer.getAppContext().getResources().getDimension(com.fenrerix.video.R.dimen.dp_5);
                    outRect.right = rightPading;
                }
            }
        });
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 返回也可以理解为关闭
     */
    private void onBackClick(View view) {
        // Closes the whole host activity rather than popping this fragment.
        getActivity().finish();
    }

    private void onShopCarClick(View view) {
        // Opens SoftDetailActivity with the extra "flag" set to 2 for the cart screen.
        startActivity(new Intent(getActivity(), SoftDetailActivity.class).putExtra("flag", 2));
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_device_list;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before the fragment is attached, so the activity
        // reference is checked before the status bar is switched to dark mode.
        if (isVisibleToUser && mActivity != null) {
            StatusBarUtils.setDarkMode(mActivity);
        }
    }

    @Override
    public int setStatusBarColor() {
        // The white status bar colour goes with the dark-mode status bar set when the fragment
        // becomes visible.
        return com.zenmeno.core.R.color.white;
    }
}
