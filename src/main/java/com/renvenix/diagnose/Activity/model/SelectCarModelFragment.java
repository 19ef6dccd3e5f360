/*
 * Shows the car models for the package id and brand passed in its arguments, and moves on once one
 * is tapped. initView injects carInfoService, which initData then uses to request the list on the
 * io scheduler. The result is handled on the main thread, where it fills the list view and
 * installs the item click handler. A tap starts TormeLioActivity with the package id, the brand
 * and the tapped model's display value, then finishes the host activity.
 */
package com.renvenix.diagnose.activity.model;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.renvenix.diagnose.activity.year.TormeLioActivity;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.base.BaseJsonV2;
import com.evratix.common.utils.MLog;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CarInfoBean;

import app.ui.carmodel.CarModelAdapter;
import app.devicelist.FragmentInjectorComponent;
import app.di.factory.CommonRepository;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SelectCarModelFragment extends TSFragment {
    public static final String KEY_SELECT_CAR_MODEL = "key_select_car_model";
    @BindView(R.id.lv_model)
    public ListView lv_model;
    @Inject
    public CommonRepository carInfoService;
    public String packageId;
    public String carBrand;
    private CarModelAdapter carAdapter;
    private ArrayList<CarInfoBean> carInfos;

    /**
     * The bundle becomes the fragment's arguments; initData reads "package_id" and
     * "key_select_car_brand" from it.
     */
    public static SelectCarModelFragment newInstance(Bundle bundle) {

        SelectCarModelFragment fragment = new SelectCarModelFragment();
        //设置参数
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.select_car_model);
    }

    @Override
    public int setLeftImg() {
        return com.zenmeno.core.R.mipmap.topbar_white;
    }

    @Override
    public boolean showToolbar() {
        return true;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.select_car_model_list_item;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        // This injection is the only assignment of carInfoService here, so it must happen before
        // initData makes its request.
        FragmentInjectorComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .build().injectSelectCarModelFragment(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments, packageId and carBrand stay null and are passed to the request as
        // they are.
        if (bundle != null) {
            packageId = bundle.getString("package_id");
            carBrand = bundle.getString("key_select_car_brand");
        }
        // Results arrive on the main thread, which the list view updates need. A failure is only
        // printed, and the list stays empty.
        addSubscrebe(carInfoService.getResetInfo(packageId, carBrand, "", 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCarInfosLoaded, Throwable::printStackTrace));
    }

    private void onCarInfosLoaded(BaseJsonV2<ArrayList<CarInfoBean>> carInfoBeans) throws Throwable {
        carInfos = carInfoBeans.getData();
        // Logs the first entry, so the response needs at least one model. With an empty list, the
        // exception is passed to the error handler and no adapter is set.
        MLog.d("wxt", carInfoBeans.getData().get(0).getShow_value());
        carAdapter = new CarModelAdapter(mActivity, carInfos);
        lv_model.setAdapter(carAdapter);
        // position indexes carInfos, the same list the adapter shows, so the tapped row maps
        // straight to its bean.
        lv_model.setOnItemClickListener((parent, view, position, id) -> {
            MLog.e("wxt", "选择了车辆车型： == " + carInfos.get(position).getShow_value());
            Intent intent = new Intent(getActivity(), TormeLioActivity.class);
            intent.putExtra("package_id", packageId);
            intent.putExtra("key_select_car_brand", carBrand);
            intent.putExtra(KEY_SELECT_CAR_MODEL, carInfos.get(position).getShow_value());
            mActivity.startActivity(intent);
            // Finishing the host activity keeps the back button from returning to this list.
            mActivity.finish();
        });
    }
}
