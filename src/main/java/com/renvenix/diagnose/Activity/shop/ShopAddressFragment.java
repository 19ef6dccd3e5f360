/*
 * Shows a list of shop addresses fetched through the injected CloudRepository API and lets the
 * user add, edit, delete or pick a default one. initView injects dependencies, sets up the
 * RecyclerView and starts loadAddresses, and any add or edit screen that returns RESULT_OK for
 * request 1002 triggers another load. Each successful load builds a fresh ShopAddressAdapter. If
 * no address is flagged as default, it asks the server to make the first one default, and that
 * call reloads the list again. Every network call is bound to the fragment lifecycle and shows the
 * centre loading dialog until it completes.
 */
package com.renvenix.diagnose.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenix.data.beans.BaseResult;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.ShopAddress;
import com.evratix.thinksnsplus.widget.pager_recyclerview.RecyclerViewUtils;

import diagnose.cloud.CloudRepository;
import app.config2.StringUtils2;
import app.devicelist.FragmentInjectorComponent;
import com.renvenix.diagnose.utils.ListDividerDecoration;
import app.di.component.BaseSubscriber;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ShopAddressFragment extends TSFragment {
    /**
     * Filled by the FragmentInjectorComponent call in initView, so it is null until then and no
     * request may run earlier.
     */
    @Inject
    public CloudRepository shopModel;
    /**
     * Assigned by ShopAddressFragment_ViewBinding and set back to null when the binding is
     * unbound.
     */
    @BindView(R.id.single_recycler)
    public RecyclerView singleRecycler;

    /**
     * Replaced by a new instance on each successful load; setDefaultAddress and deleteAddress act
     * on whichever instance is current.
     */
    public ShopAddressAdapter adapter;
    /**
     * Read from the "info" argument and false when absent. When false, tapping a row returns that
     * address to the host activity; when true, tapping opens the editor.
     */
    private boolean selectMode;

    /** Loads the address list; marks the first address as default when none is. */
    private void loadAddresses() {
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks below can touch views directly.
        shopModel.getCloudApi().getAddressList().compose(this.<BaseResult<List<ShopAddress>>>bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseResult<List<ShopAddress>>>() {//Subscriber
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                showCenterLoading(com.fenrerix.video.R.string.loading);
            }

            @Override
            public void onSuccess(BaseResult<List<ShopAddress>> data) {
                // A non-zero result code is ignored, leaving the current list and empty view
                // unchanged.
                if(data.getCode() == 0) {
                    adapter= new ShopAddressAdapter();
                    singleRecycler.setAdapter(adapter);
                    adapter.setNewData(data.getData());
                    // Any non-zero is_default counts as default. With flags [0,0,0] the first
                    // address is sent to setDefaultAddress; with [0,1,0] nothing is sent.
                    if(adapter.getData().size()>0){
                        boolean isHaveDefault=false;
                        for(ShopAddress info:adapter.getData()){
                            if(info.getIs_default()!=0){
                                isHaveDefault=true;
                            }
                        }
                        if(!isHaveDefault)
                            setDefaultAddress(adapter.getData().get(0),0);
                        setEmptyViewVisiable(false);
                    }else{
                        setEmptyViewVisiable(true);
                    }
                }
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                showSnackErrorMessage(getString(com.fenrerix.video.R.string.Network_error));
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideCenterLoading();
            }

        });
    }

    /** Marks the address as default, then reloads the list. */
    private void setDefaultAddress(final ShopAddress item, final int pos) {
        // The numeric id is sent as a string built by concatenation.
        shopModel.getCloudApi().setDefaultAddress(item.getId()+"").compose(this.<BaseResult<Object>>bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseResult<Object>>() {//Subscriber
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                showCenterLoading(com.fenrerix.video.R.string.loading);
            }

            @Override
            public void onSuccess(BaseResult<Object> data) {
                if(data.getCode() == 0) {
                    // The local item is marked and redrawn at once so the checkbox updates before
                    // the reload replaces the adapter with fresh server data.
                    item.setIs_default(1);
                    adapter.notifyDataSetChanged();
                    loadAddresses();
                }
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                showSnackErrorMessage(getString(com.fenrerix.video.R.string.Network_error));
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideCenterLoading();
            }
        });
    }

    /** Deletes the address and removes it from the list. */
    private void deleteAddress(final ShopAddress item, final int pos) {
        // Same lifecycle binding and loading-dialog pattern as loadAddresses, but it calls the
        // delete endpoint for this id.
        shopModel.getCloudApi().deleteAddress(item.getId()+"").compose(this.<BaseResult<Object>>bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseResult<Object>>() {//Subscriber
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                showCenterLoading(com.fenrerix.video.R.string.loading);
            }

            @Override
            public void onSuccess(BaseResult<Object> data) {
                if(data.getCode() == 0) {
                    // Removes the row at the layout position captured when delete was tapped,
                    // without reloading from the server.
                    adapter.remove(pos);
                    // Shows the empty view once the last address has been removed.
                    if(adapter.getData().size()>0){
                        setEmptyViewVisiable(false);
                    }else{
                        setEmptyViewVisiable(true);
                    }
                }
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                showSnackErrorMessage(getString(com.fenrerix.video.R.string.Network_error));
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideCenterLoading();
            }
        });
    }
    /**
     * The bundle may carry the boolean "info" that initData reads into selectMode.
     */
    public static ShopAddressFragment newInstance(Bundle bundle)
    {
        ShopAddressFragment fragment=new ShopAddressFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getBodyLayoutId() {
        return R.layout.single_recyleview_layout;
    }

    @Override
    public boolean showToolbar() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        if(getArguments()!=null){
            // Without arguments, selectMode keeps its default value of false.
            selectMode=getArguments().getBoolean("info",false);
        }
    }

    @Override
    public void initView(View rootView) {
        // Injection must come before loadAddresses below, because that call uses shopModel.
        FragmentInjectorComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).build().injectShopAddressFragment(this);
        super.initView(rootView);
        RecyclerViewUtils.initVeRecyleView(getActivity(),singleRecycler);
        // Adds 12dp transparent gaps between rows.
        singleRecycler.addItemDecoration(new ListDividerDecoration(getActivity(),
                LinearLayoutManager.VERTICAL, ConvertUtils.dp2px(getActivity(),12),
                this.getResources().getColor(com.fenrerix.video.R.color.transparent)));
        loadAddresses();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1002 is shared by the add button and both edit paths, and only a RESULT_OK
        // reply triggers a reload.
        if (requestCode == 1002&&resultCode==Activity.RESULT_OK)
        {
            loadAddresses();
        }
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.shop_address_title);
    }

    @Override
    public void setRightClick() {
        // The add action opens ShopAddressActivity with flag 2 and no "data" extra. The edit paths
        // send the same flag along with the address.
        startActivityForResult(new Intent(getActivity(), ShopAddressActivity.class).putExtra("flag", 2),1002);
    }

    @Override
    public String setRightTitle() {
        return getString(com.fenrerix.video.R.string.add);
    }
    /**
     * Declared as an inner class so its click handlers can read selectMode and call the fragment's
     * request methods.
     */
    public class ShopAddressAdapter extends BaseQuickAdapter<ShopAddress, BaseViewHolder> {
        public ShopAddressAdapter() {
            super(R.layout.select_address_item);
        }

        @Override
        public void convert(final BaseViewHolder helper,final ShopAddress address) {
            // When the list holds a single address, its box is always checked, whatever its flag
            // says.
            if(getData().size()==1){
                ((CheckBox)helper.getView(R.id.seleteBox)).setChecked(true);
            }else{
                ((CheckBox)helper.getView(R.id.seleteBox)).setChecked(address.getIs_default() == 0 ? false : true);
            }

            // Phone number and zip code are shown on two lines in one view.
            helper.setText(R.id.phone, address.getPhone_number()+"\n"+address.getZip_code());
            StringBuilder builder=new StringBuilder();
            // Builds the address line in order. For example, "Apt 4", "1 Main St", "Springfield",
            // "IL", "US" gives "Apt 4,1 Main St,Springfield,IL,US", and the first part with its
            // comma is left out when empty.
            if(!StringUtils2.isEmpty(address.getStreet_address_add())){
                builder.append(address.getStreet_address_add()).append(",");
            }
            builder.append(address.getStreet_address()).append(",");
            builder.append(address.getCity()).append(",");
            builder.append(address.getState()).append(",");
            builder.append(address.getCountry());
            helper.setText(R.id.name, address.getFirst_name()+" "+address.getLast_name());
            helper.setText(R.id.email, address.getEmail());
            helper.setText(R.id.address, builder.toString());
            //设置点击监听事件
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!selectMode){
                        Intent intent = new Intent();
                        intent.putExtra("data",address);
                        // mActivity comes from the base class; the chosen address goes back to it
                        // under the "data" extra.
                        mActivity.setResult(Activity.RESULT_OK,intent);
                        mActivity.finish();
                    }else{
                        startActivityForResult(new Intent(getActivity(), ShopAddressActivity.class).putExtra("flag", 2).putExtra("data",address),1002);
                    }

                }
            });
            // Opens the editor for this address; a RESULT_OK reply reloads the list through
            // onActivityResult.
            helper.getView(R.id.edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(getActivity(), ShopAddressActivity.class).putExtra("flag", 2).putExtra("data",address),1002);
                }
            });
            helper.getView(R.id.del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the position matches the row as
                    // it is currently shown.
                    deleteAddress(address,helper.getLayoutPosition());
                }
            });
            helper.getView(R.id.seleteBox).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CheckBox)helper.getView(R.id.seleteBox)).setChecked(true);
                    // The box has just been forced checked, so any tap on it sends
                    // setDefaultAddress, even when the address is already the default.
                    if(((CheckBox)helper.getView(R.id.seleteBox)).isChecked()){
                        setDefaultAddress(address,helper.getLayoutPosition());
                    }
                }
            });
        }
    }

}
