/*
 * Lists selectable software packages, lets the user check up to a maximum, and binds the checked
 * ones to the serial number on the server. initData injects the repository, reads the serial
 * number and arguments, and fills the adapter; the button opens a confirm dialog whose confirm
 * runs purchaseSelectedSofts. On success each package is marked purchased locally and, after 1.5
 * seconds, downloadSofts hands a network check to DownloadAllowListener. On failure or error the
 * activity finishes after the same delay. Selection state is the checked flag stored on each
 * X431PadDtoSoft item.
 */
package com.renvenix.diagnose.activity.shop;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.diagnose.module.diagnose.model.CarIconData;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.google.gson.Gson;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.utils.AutoDownloadManager;
import com.evratix.thinksnsplus.utils.NetWorkUtils;

import diagnose.cloud.CloudRepository;
import app.devicelist.FragmentInjectorComponent;
import app.dialog.MessageDialog;
import app.di.component.BaseSubscriber;
import app.diag.soft.SoftDataManager;
import app.printer2.ToastUtils2;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;

public class ShopListSelectSoftFragment extends TSFragment {
    /**
     * This view ID comes from a different R class than the other two bound views, and the view
     * binding looks it up the same way.
     */
    @BindView(com.fenrerix.video.R.id.recyclerView)
    public RecyclerView mRecyclerView;
    private CarIconAdapter adapter;

    private List<CarIcon> carIcons;
    @BindView(R.id.tv_select_count)
    public TextView tvSelect;
    @BindView(R.id.btn_free_obtain)
    public TextView btnFree;
    private CarIconData carIconData;

    /**
     * Cleared and refilled by each call to filterSelectableSofts, then handed to the adapter as
     * its data.
     */
    private List<X431PadDtoSoft> selectableSofts=new ArrayList<>();

    /**
     * Read from the "max" argument. Without arguments it stays 0, and then no row can be checked
     * because the click handler requires the checked count to be below this value.
     */
    private int maxSelect;

    @Inject
    public CloudRepository repository;
    /**
     * Read from the "serialNo" preference in initData and again on every successful event; the
     * bind request and the downloads use it.
     */
    public String serialNumber;

    /**
     * These static accessors let the listener classes and the anonymous callbacks reach private
     * members. All the getActivityFor variants return the same mActivity.
     */
    public static CarIconAdapter getAdapter(ShopListSelectSoftFragment fragment) {
        return fragment.adapter;
    }

    public static Activity getActivityForPopup(ShopListSelectSoftFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getActivityForDownload(ShopListSelectSoftFragment fragment) {
        return fragment.mActivity;
    }

    public static int getMaxSelect(ShopListSelectSoftFragment fragment) {
        return fragment.maxSelect;
    }

    public static Activity getActivityForMessage(ShopListSelectSoftFragment fragment) {
        return fragment.mActivity;
    }

    public static void addDisposable(ShopListSelectSoftFragment fragment, Disposable disposable) {
        fragment.addSubscrebe(disposable);
    }

    public static Activity getActivityForSave(ShopListSelectSoftFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getActivityForSerial(ShopListSelectSoftFragment fragment) {
        return fragment.mActivity;
    }

    public static void finishScreen(ShopListSelectSoftFragment fragment) {
        fragment.finishActivity();
    }

    public static void confirmPurchase(ShopListSelectSoftFragment fragment) {
        fragment.purchaseSelectedSofts();
    }

    public static Activity getActivityForUpgrade(ShopListSelectSoftFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * getActivity() returns null while the fragment is detached, so finishing is skipped then
     * instead of throwing. finishScreen can be reached from several callbacks.
     */
    private void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void purchaseSelectedSofts() {
        adapter.getCheckedSoftIds();
        // Drops checked items with a repeated package ID before the request, so the success
        // handler updates each CarIcon once; the callbacks below capture this list.
        final List<X431PadDtoSoft> selectedSofts = removeDuplicateSofts(adapter.getCheckedSofts());
        showCenterLoading(getString(com.fenrerix.video.R.string.loading));
        // Sends the checked package IDs as one comma-joined string, such as "A,B". The work runs
        // on an IO thread and the result is handled on the main thread, and bindToLifecycle ties
        // the request to the fragment's lifecycle.
        repository.bindSoftPackage(adapter.getCheckedSoftPackageIds(), serialNumber)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CommonResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        // Registers the subscription with the fragment so it is disposed along
                        // with the fragment's other subscriptions.
                        addSubscrebe(d);
                        showCenterLoading(getString(com.fenrerix.video.R.string.loading));
                    }

                    @Override
                    public void onSuccess(CommonResponse data) {

                        // Only a non-null response reporting success counts as bound; a null or
                        // unsuccessful response takes the error-message branch.
                        if (data != null && data.isSuccess()) {
                            hideCenterLoading();
                            if (selectedSofts != null && selectedSofts.size() > 0) {
                                for (X431PadDtoSoft soft : selectedSofts) {
                                    if (soft != null) {
                                        // Each bound package's CarIcon is updated in place and
                                        // saved. It is marked purchased "1", its server time is
                                        // set to the current date, and its free-use end time comes
                                        // from TimeUtils.getTimeAddOneYear.
                                        CarIcon carIcon1 = CarIconManager.getInstance(getActivity()).getCarIcon(serialNumber, soft.getSoftPackageID());
                                        carIcon1.setIsPurchased("1");
                                        carIcon1.setServerTime(TimeUtils.getCurTimeYMD());
                                        carIcon1.setFreeUseEndTime(TimeUtils.getTimeAddOneYear());
                                        CarIconManager.getInstance(getActivityForSave(ShopListSelectSoftFragment.this)).updateCarIcon(carIcon1);

                                        // Uses the serial number freshly read from preferences,
                                        // not the field, and runs once per package inside the
                                        // loop.
                                        SoftDataManager.getInstance().refreshSofts(PreferenceHelper.getInstance(BaseApplication.getContext()).getString("serialNo"));

                                    }
                                }
                            }
                            // Sets the "IconNeedRefresh" preference flag, then reloads and posts
                            // the cars for this serial number.
                            PreferenceHelper.getInstance(getActivityForSerial(ShopListSelectSoftFragment.this)).putBoolean("IconNeedRefresh", true);
                            SoftDataManager.getInstance().loadAndPostCars(serialNumber);
                            showSnackSuccessMessage(getString(com.fenrerix.video.R.string.obtain_success));
                            // The 1.5-second timer keeps the success message visible before
                            // downloadSofts starts the network check. bindToLifecycle drops the
                            // timer if the fragment goes away first.
                            Observable.timer(1500, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> downloadSoftsDelayed(selectedSofts, aLong));


                        } else {
                            showSnackErrorMessage(getString(com.fenrerix.video.R.string.failed));
                            // After an unsuccessful response the screen closes 1.5 seconds after
                            // the error message.
                            Observable.timer(1500, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> finishScreenAfterFailure(aLong));
                        }

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The unsuccessful branch of onSuccess never hides the loading indicator
                        // itself, so this hides it when the stream completes.
                        hideCenterLoading();
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        // On an exception a 1.5-second timer is started to close the screen, and
                        // the network error message is shown meanwhile.
                        Observable.timer(1500, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> finishScreenDelayed(aLong));
                        showSnackErrorMessage(getString(com.fenrerix.video.R.string.err_net_not_work));
                    }

                    // Timer callbacks: the emitted tick value is ignored, and only the delay
                    // matters.
                    private void downloadSoftsDelayed(List<X431PadDtoSoft> selectedSofts, Long aLong) throws Throwable {
                        downloadSofts(selectedSofts, serialNumber);
                    }

                    private void finishScreenDelayed(Long aLong) throws Throwable {
                        finishScreen(ShopListSelectSoftFragment.this);
                    }

                    private void finishScreenAfterFailure(Long aLong) throws Throwable {
                        finishScreen(ShopListSelectSoftFragment.this);
                    }
                });
    }

    /**
     * Removes duplicates in place by package ID, keeping the first occurrence, and returns the
     * same list. For each i, j walks down from the end, so removing index j never shifts items
     * still to be compared. For example, IDs [A,B,A,C,B]: at i=0 index 2 is removed, giving
     * [A,B,C,B]; at i=1 index 3 is removed, giving [A,B,C]. A null package ID at index j throws
     * NullPointerException.
     */
    public static List<X431PadDtoSoft> removeDuplicateSofts(List<X431PadDtoSoft> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                String id = list.get(j).getSoftPackageID();
                String id2 = list.get(i).getSoftPackageID();

                if (id.equals(id2)) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * Vertical list that keeps up to 10 off-screen item views cached, with the default item
     * animations.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemViewCacheSize(10);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * The bundle is expected to carry "max" and "confAllowSoftDiagResult", which initData reads.
     */
    public static ShopListSelectSoftFragment newInstance(Bundle bundle) {
        ShopListSelectSoftFragment fragment = new ShopListSelectSoftFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Rebuilds selectableSofts from carIconData's list as ordered by SoftDataManager.sortSofts.
     * Only items with isSelect, is_son and is_free all 0 are kept, and then the two quotas decide:
     * both positive keeps any type; only the model quota positive keeps type 1; only the reset
     * quota positive keeps type 2; any other combination keeps none. For example, with model 2 and
     * reset 0, a type 2 item is dropped.
     */
    private void filterSelectableSofts() {
        if (carIconData == null) return;
        Gson gson = new Gson();
        String json = gson.toJson(carIconData.getList());
        //车型
        int model_select_number = carIconData.getModel_select_number();
        int reset_select_number = carIconData.getReset_select_number();

        List<X431PadDtoSoft> list = SoftDataManager.sortSofts(carIconData.getList());
        selectableSofts.clear();
        for (X431PadDtoSoft soft : list) {
            String softPackageID = soft.getSoftPackageID();
            // replace strips every "_SF", so "X_SF" becomes "X". This changes the item object
            // itself, so later rebuilds see the stripped ID. A null package ID throws here.
            if (softPackageID.contains("_SF")) {
                soft.setSoftPackageID(softPackageID.replace("_SF", ""));
            }
            if (soft.getIsSelect() == 0 && soft.getIs_son() == 0 && soft.getIs_free() == 0) {
                if (model_select_number > 0 && reset_select_number > 0) {
                    selectableSofts.add(soft);
                } else {
                    if (model_select_number > 0 && reset_select_number == 0) {
                        if (soft.getType() == 1) {
                            selectableSofts.add(soft);
                        }
                    } else if (model_select_number == 0 && reset_select_number > 0) {
                        if (soft.getType() == 2) {
                            selectableSofts.add(soft);
                        }
                    }
                }
            }
        }
        // setList makes selectableSofts the adapter's data, and every checked-count and ID method
        // scans that data.
        adapter.setList(selectableSofts);
    }

    /**
     * Creates a new adapter on each call, from initData and from events 128 and 129, and refills
     * it. The items, and therefore their checked flags, come from the same carIconData objects.
     */
    private void setupAdapter(boolean showProgress) {
        adapter = new CarIconAdapter();
        mRecyclerView.setAdapter(adapter);
        filterSelectableSofts();
    }

    /**
     * Shows the checked count over the maximum, such as "2/3"; it runs after every row click.
     */
    public void updateSelectCount() {
        tvSelect.setText(adapter.getCheckedCount() + "/" + maxSelect);
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_select_soft;
    }

    @Override
    public void initView(View rootView) {
        initRecyclerView();
        // The confirm dialog opens only when at least one row is checked; otherwise a toast asks
        // for a selection first.
        btnFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int checkedCount = getAdapter(ShopListSelectSoftFragment.this).getCheckedCount();
                if (checkedCount > 0) {
                    showFreeConfirmDialog(checkedCount);
                } else {
                    ToastUtils2.showToast(getActivityForPopup(ShopListSelectSoftFragment.this), getActivityForMessage(ShopListSelectSoftFragment.this).getString(com.fenrerix.video.R.string.toast_need_select_before));

                }
            }
        });
    }

    @Override
    public void initData() {
        // Injection must run first so that repository is set before purchaseSelectedSofts uses it.
        FragmentInjectorComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .build()
                .injectShopListSelectSoftFragment(this);
        serialNumber = PreferenceHelper.getInstance(mActivity).getString("serialNo");
        setCenterTextColor(com.fenrerix.video.R.color.title_color);

        // Reloads the download tasks stored in OkGo's DownloadManager database into OkDownload.
        OkDownload.restore(DownloadManager.getInstance().getAll());

        // Without arguments, carIconData stays null, so filterSelectableSofts returns early and
        // the list stays empty.
        if (getArguments() != null) {
            maxSelect = getArguments().getInt("max", 0);
            carIconData = (CarIconData) getArguments().getSerializable("confAllowSoftDiagResult");
            tvSelect.setText("0/" + maxSelect);
        }
        // Must follow the argument read, because filterSelectableSofts needs carIconData and the
        // click limit needs maxSelect.
        setupAdapter(false);
    }


    /**
     * Cancels all pending AutoDownloadManager requests first. The network check then calls back
     * into DownloadAllowListener, which chooses the download path and closes the screen.
     */
    public void downloadSofts(final List<X431PadDtoSoft> carIcon, String serialNumber) {
        AutoDownloadManager.getInstance(mActivity).cancelAllRequest();
        NetWorkUtils.checkNetWorkBeforeDownload(getActivity(), new DownloadAllowListener(this, serialNumber, carIcon));
    }

    /**
     * Events that are null or unsuccessful are ignored. Any successful event re-reads the serial
     * number, but only event types 128 and 129 rebuild the list.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        if (event == null) return;
        if (event.isSuccessful()) {
            serialNumber = PreferenceHelper.getInstance(mActivity).getString("serialNo");
            if (event.getEventType() == 128 || event.getEventType() == 129) {
                setupAdapter(false);
            }
        }
    }


    @Override
    public boolean needCenterLoadingDialog() {
        return true;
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
    public boolean showToolbar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.software);
    }


    /**
     * All of the adapter's getters scan getData() and read each item's checked flag, so there is
     * no separate selection store.
     */
    public class CarIconAdapter extends BaseQuickAdapter<X431PadDtoSoft, BaseViewHolder> {

        public CarIconAdapter() {
            super(R.layout.item_grid_select_language, new ArrayList<>());
        }

        @Override
        public void convert(final BaseViewHolder helper, final X431PadDtoSoft item) {
            helper.setText(R.id.tv_list_title, item.getSoftName());
            ((CheckBox) helper.getView(R.id.cb_list_select)).setChecked(item.isChecked());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isChecked()) {
                        item.setChecked(false);
                        notifyDataSetChanged();

                    } else if (getCheckedCount() < getMaxSelect(ShopListSelectSoftFragment.this)) {
                        item.setChecked(true);
                        notifyDataSetChanged();
                    }
                    updateSelectCount();
                }
            });
        }

        /**
         * Returns null when there is no data; otherwise it returns a new list, possibly empty, of
         * the checked items in display order.
         */
        public List<X431PadDtoSoft> getCheckedSofts() {
            List<X431PadDtoSoft> list = getData();
            if (list == null || list.size() <= 0) {
                return null;
            }
            List<X431PadDtoSoft> carIconList = new ArrayList<X431PadDtoSoft>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChecked()) {
                    carIconList.add(list.get(i));
                }
            }
            return carIconList;
        }

        /**
         * Joins the checked items' soft IDs with commas and trims the trailing comma, such as
         * "12,15". Returns "" when nothing is checked or there is no data.
         */
        public String getCheckedSoftIds() {
            List<X431PadDtoSoft> list = getData();
            if (list == null || list.size() <= 0) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChecked()) {
                    builder.append(list.get(i).getSoftId());
                    builder.append(",");
                }
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            return builder.toString();
        }

        public int getCheckedCount() {
            List<X431PadDtoSoft> list = getData();
            if (list == null || list.size() <= 0) {
                return 0;
            }

            int count = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChecked()) {
                    count++;
                }
            }
            return count;
        }

        /**
         * Same joining as getCheckedSoftIds, but with package IDs; this string is what the bind
         * request sends.
         */
        public String getCheckedSoftPackageIds() {
            List<X431PadDtoSoft> list = getData();
            if (list == null || list.size() <= 0) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChecked()) {
                    builder.append(list.get(i).getSoftPackageID());
                    builder.append(",");
                }
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            return builder.toString();
        }
    }


    /**
     * The dialog cannot be cancelled, so the user must press confirm or cancel. The count is
     * inserted into the message, confirm starts purchaseSelectedSofts, and cancel has no listener.
     */
    public void showFreeConfirmDialog(int count) {
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setMessage(getString(com.fenrerix.video.R.string.free_soft_tips, String.valueOf(count)));
        dialog.setTitle("");
        dialog.setAlphaOnClickListener(com.fenrerix.video.R.string.confirm, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmPurchase(ShopListSelectSoftFragment.this);
            }
        });
        dialog.setBetaOnClickListener(com.fenrerix.video.R.string.cancel_img, true, null);
        dialog.show();
    }
}
