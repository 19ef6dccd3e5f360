/*
 * Shows the model years available for a car brand and model, and reports the one the user taps to
 * whoever listens on the event bus. initView injects carApi. initData then reads package_id, brand
 * and model from the arguments and requests the year list on an IO thread. It fills the ListView
 * on the main thread. A tap posts a CommonEvent whose bundle carries the brand, the model and the
 * chosen year's show value, and then closes the activity.
 */
package com.renvenix.diagnose.activity.year;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.common.utils.MLog;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CarInfoBean;

import app.devicelist.FragmentInjectorComponent;
import app.tormelio.CarYearAdapter;
import app.di.factory.CommonRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

public class TormeLioFragment extends TSFragment {

    /**
     * Bundle key under which the chosen year's show value is posted.
     */
    public static final String KEY_SELECT_CAR_YEAR = "key_select_car_year";

    @BindView(R.id.lv_year)
    public ListView lv_year;
    private CarYearAdapter yearAdapter;
    private ArrayList<CarInfoBean> carInfoList;
    public String packageId;
    public String carBrand;
    public String carModel;

    /**
     * Set only by the injection in initView, so it must be populated before initData runs.
     */
    @Inject
    public CommonRepository carApi;

    public static TormeLioFragment newInstance(Bundle bundle) {
        TormeLioFragment selectModelFragment = new TormeLioFragment();
        selectModelFragment.setArguments(bundle);
        return selectModelFragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.select_car_year_list_item;
    }

    @Override
    public void initView(View rootView) {
        FragmentInjectorComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .build()
                .injectTormeLioFragment(this);
    }

    @Override
    public void initData() {
        Bundle params = getArguments();
        // With no arguments, packageId, carBrand and carModel stay null and are still sent in the
        // request.
        if (params != null) {
            packageId = params.getString("package_id");
            carBrand  = params.getString("key_select_car_brand");
            carModel  = params.getString("key_select_car_model");
        }

        // The subscription goes to addSubscrebe. The repository call gets the package, brand,
        // model and the constant 3.
        addSubscrebe(carApi.getResetInfo(packageId, carBrand, carModel, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(carInfos -> {
                    // The click listener reads from this field by position, so the adapter and the
                    // listener always use the same list.
                    carInfoList = carInfos.getData();

                    MLog.d("wxt", carInfos.getData().get(0).getShow_value());

                    yearAdapter = new CarYearAdapter(mActivity, carInfoList);
                    lv_year.setAdapter(yearAdapter);
                    lv_year.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent data = new Intent();
                            MLog.e("wxt", "选择了车辆年款： == " + carInfoList.get(position).getShow_value());

                            // The event is marked successful, typed 103, and carries the bundle
                            // built below.
                            CommonEvent<Bundle> event = new CommonEvent<>();
                            event.setSuccessful(true);
                            event.setEventType(103);

                            Bundle bundle = new Bundle();
                            bundle.putString("key_select_car_brand", carBrand);
                            bundle.putString("key_select_car_model", carModel);
                            // The year is taken from the tapped item's show value, e.g. position 2
                            // reports carInfoList.get(2).getShow_value().
                            bundle.putString(KEY_SELECT_CAR_YEAR, carInfoList.get(position).getShow_value());
                            event.setData(bundle);
                            // The event is posted before the activity finishes, so listeners get
                            // the selection as this screen closes.
                            EventBus.getDefault().post(event);

                            mActivity.finish();
                        }
                    });
                }, Throwable::printStackTrace));
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean showToolbar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.select_car_year);
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public int setLeftImg() {
        return com.zenmeno.core.R.mipmap.topbar_white;
    }
}
