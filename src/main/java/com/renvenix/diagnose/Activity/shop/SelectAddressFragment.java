/*
 * Shows a list of countries, or of the states in one country, and returns the chosen entry to the
 * calling activity. initView injects the repository, reads the optional country id, sets the title
 * and starts loadAddresses. loadAddresses fetches one list off the main thread and fills a
 * CountryAdapter on success. The country id decides both the title and which request is
 * subscribed, so it must be read before either of them runs. Tapping a row ends the activity with
 * that entry as its result.
 */
package com.renvenix.diagnose.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.di.component.BaseSubscriber;
import diagnose.cloud.CloudRepository;
import app.devicelist.FragmentInjectorComponent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenix.data.beans.BaseResult;
import com.renvenix.diagnosemodule.utils.AndroidToLan;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AddressCountry;
import com.evratix.thinksnsplus.widget.pager_recyclerview.RecyclerViewUtils;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 *  选择地址  国家   省
 */
public class SelectAddressFragment extends TSFragment {

    /**
     * The arguments must be set, because initView reads them without a null check.
     */
    public static SelectAddressFragment newInstance(Bundle bundle){
        SelectAddressFragment botCommentsFragment = new SelectAddressFragment();
        botCommentsFragment.setArguments(bundle);
        return botCommentsFragment;
    }

    @Inject
    public CloudRepository apiService;

    @Override
    public boolean showToolbar() {
        return true;
    }

    @Override
    public void setPresenter(Object o) {
    }

    @BindView(R.id.single_recycler)
    public RecyclerView singleRecycler;


    /**
     * Null selects the country list, and any other value selects the state list for that country.
     */
    public String countryId = null;

    @Override
    public void initView(View rootView) {
        // Injection runs first because loadAddresses, called at the end of this method, uses
        // apiService.
        FragmentInjectorComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).build().injectSelectAddressFragment(this);

        countryId = getArguments().getString("cid", null);

        mToolbarCenter.setText(setCenterTitle());

        super.initView(rootView);

        RecyclerViewUtils.initVeRecyleView(getActivity(),singleRecycler);

        loadAddresses();
    }

    private void loadAddresses() {

        // For language id "1002" no language is sent (null). For every other id the request asks
        // for "en-us".
        String currentLanId = null;

        if (!AndroidToLan.getLanId().equals("1002")){
            currentLanId = "en-us";
        }

        Observable<BaseResult<List<AddressCountry>>> countryObservable =  apiService.getCloudApi().getCountryList(currentLanId);
        Observable<BaseResult<List<AddressCountry>>> provinceObservable = null;

        // When a country id is present, both requests are built, but only the state request is
        // subscribed below.
        if(countryId != null)provinceObservable =  apiService.getCloudApi().getStateList(countryId,currentLanId);

        Observable<BaseResult<List<AddressCountry>>> useCountry = countryObservable;

        if (provinceObservable != null) useCountry = provinceObservable;

        // bindToLifecycle ties the request to the fragment's lifecycle. The call runs on the IO
        // scheduler, and the callbacks run on the main thread, where the views are touched.
        useCountry.compose(bindToLifecycle()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseResult<List<AddressCountry>>>() {
            @Override
            public void onComplete() {
                super.onComplete();
                hideCenterLoading();
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                hideCenterLoading();

                showSnackErrorMessage(getString(com.fenrerix.video.R.string.Network_error));
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                showCenterLoading(com.fenrerix.video.R.string.loading);
            }

            // Only a result code of 0 fills the list. Any other code leaves it empty and shows no
            // message. Each success sets a new adapter.
            @Override
            public void onSuccess(BaseResult<List<AddressCountry>> countryBaseResult) {
                if(countryBaseResult.getCode() == 0){
                    BaseQuickAdapter baseRecyleAdapter = new CountryAdapter();
                    singleRecycler.setAdapter(baseRecyleAdapter);
                    baseRecyleAdapter.setNewData(countryBaseResult.getData());
                }
            }
        });

    }

    /**
     * This depends on countryId, so it returns the state title only after initView has read the
     * arguments.
     */
    @Override
    public String setCenterTitle() {
        String title = null;
        if(countryId != null)title = getString(com.fenrerix.video.R.string.title_add_s);
        else title =  getString(com.fenrerix.video.R.string.title_add_c);
        return title;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.single_recyleview_layout;
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }



    public class CountryAdapter extends BaseQuickAdapter<AddressCountry,BaseViewHolder>{

        public CountryAdapter() {
            super(R.layout.country_item);
        }

        @Override
        public void convert(BaseViewHolder helper, final AddressCountry item) {
            helper.setText(R.id.country,item.getName());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("data",item);
                    getActivity().setResult(Activity.RESULT_OK,intent);
                    getActivity().finish();
                }
            });
        }
    }
}
