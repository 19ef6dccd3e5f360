/*
 * Shows a list of car brands fetched for a package and acts on the one picked. initView injects
 * the repository, which initData then uses to request brand data for the package_id argument on a
 * computation thread. The data is delivered on the main thread to onBrandsLoaded. If the eventType
 * argument is 1, the chosen brand's show value is returned to the caller; otherwise it is
 * forwarded with the package id to the car model screen. Both paths finish the activity, and the
 * pending request is disposed when the view is destroyed.
 */
package com.renvenix.diagnose.activity.brand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.renvenix.diagnose.activity.model.SelectCarModelActivity;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.base.BaseJsonV2;
import com.evratix.common.utils.MLog;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CarInfoBean;

import com.renvenix.framework.cache.PreferenceHelper;
import app.car.brand.CarBrandAdapter;
import app.devicelist.FragmentInjectorComponent;
import app.di.factory.CommonRepository;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public class SelectCarBrandFragment extends
		TSFragment {

	@BindView(R.id.lv_brand)
	public ListView lv_brand;
	public String packageId;
	public int eventType;
	private CarBrandAdapter brandAdapter;
	private ArrayList<CarInfoBean> carInfoList;
	private Disposable brandsDisposable;

	/**
	 * Extra key under which the chosen brand's show value is sent, in both the result intent and
	 * the forward intent.
	 */
	public static final String selectCarBrandKey = "key_select_car_brand";

	/**
	 * Null until initView runs the injector, so initData must run after initView.
	 */
	@Inject
	public CommonRepository model;
	private String serialNo;

	@Override
	public  void setLeftClick(){
		// RESULT_CANCELED is set before the default back handling, so a caller waiting for a
		// result receives no brand.
		Activity activity=getActivity();
		activity.setResult(Activity.RESULT_CANCELED);;
		super.setLeftClick();
	}
	public static SelectCarBrandFragment newInstance(Bundle bundle){
		SelectCarBrandFragment fragment = new SelectCarBrandFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	@Override
	public boolean showToolbar() {
		return true;
	}

	@Override
	public String setCenterTitle() {
		return getString(com.fenrerix.video.R.string.select_car_brand);
	}

	@Override
	public int setLeftImg() {
		return com.zenmeno.core.R.mipmap.topbar_white;
	}


	@Override
	public boolean useEventBus() {
		return true;
	}

	@Override
	public void initData() {
		Bundle bundle = getArguments();
		// Without arguments packageId stays null, and a missing eventType reads as 0; either way
		// the forward-to-model path is taken.
		if(bundle!=null) {
			packageId = bundle.getString("package_id");
			eventType = bundle.getInt("eventType");
		}
		serialNo= PreferenceHelper.getInstance(mActivity).getString("serialNo");
		// Any earlier request is disposed so two responses cannot both rebuild the list.
		if (brandsDisposable != null) {
			brandsDisposable.dispose();
		}
		brandsDisposable = model.getResetInfo(packageId, "", "", 1).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread()).subscribe((brands) -> onBrandsLoaded(brands), (throwable) -> {
			throwable.printStackTrace();
		});
	}
	/**
	 * Rebuilds the adapter from the response data; list positions match carInfoList indexes, which
	 * the click handler relies on.
	 */
	private void onBrandsLoaded(BaseJsonV2<ArrayList<CarInfoBean>> brands) throws Throwable {
		carInfoList = brands.getData();
		brandAdapter = new CarBrandAdapter(mActivity, carInfoList);
		lv_brand.setAdapter(brandAdapter);
		lv_brand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
									int position, long arg3) {
				MLog.e("rmn","选择了车辆品牌： == " + carInfoList.get(position).getShow_value());
				// With eventType 1 the brand goes back to the caller as RESULT_OK data, and no
				// further screen opens.
				if(eventType==1){
					Intent intent = new Intent();
					intent.putExtra(selectCarBrandKey, carInfoList.get(position).getShow_value());
					getActivity().setResult(Activity.RESULT_OK, intent);
					getActivity().finish();
					return;
				}
				Intent intent = new Intent(getActivity(), SelectCarModelActivity.class);
				intent.putExtra("package_id", packageId);
				intent.putExtra(selectCarBrandKey, carInfoList.get(position).getShow_value());
				// Here RESULT_OK carries no data; the brand travels only in the intent for
				// SelectCarModelActivity.
				mActivity.setResult(Activity.RESULT_OK);
				mActivity
						.startActivity(intent);
				mActivity.finish();
			}
		});
	}

	@Override
	public void onDestroyView() {
		// Disposing keeps a late response from reaching onBrandsLoaded after lv_brand is gone.
		if (brandsDisposable != null) {
			brandsDisposable.dispose();
			brandsDisposable = null;
		}
		super.onDestroyView();
	}

	@Override
	public boolean needCenterLoadingDialog() {
		return true;
	}
	@Override
	public void initView(View rootView) {
		FragmentInjectorComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).build().injectSelectCarBrandFragment(this);
	}

	@Override
	public int getBodyLayoutId() {
		return R.layout.select_car_brand_list_item;
	}
}
