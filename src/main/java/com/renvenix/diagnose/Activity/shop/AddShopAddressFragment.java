/*
 * Shows a form that adds a shop address, or edits one when the arguments carry a "data" address.
 * initView injects the repository and prefills the fields in the edit case. The country and state
 * rows open ShopAddressActivity to pick a value, and the result comes back through
 * onActivityResult by request code into the selected* fields. Those fields gate the next picker.
 * The toolbar's right button runs saveAddress. It validates the form, sends addAddress or
 * editAddress, and finishes the activity with RESULT_OK when the server answers code 0.
 */
package com.renvenix.diagnose.activity.shop;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenix.data.beans.BaseResult;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.common.mysnackbar.Prompt;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AddressCountry;
import com.evratix.thinksnsplus.data.beans.ShopAddress;

import diagnose.cloud.CloudRepository;
import app.config2.StringUtils2;
import app.devicelist.FragmentInjectorComponent;
import app.di.component.BaseSubscriber;

import java.util.HashMap;

import javax.inject.Inject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AddShopAddressFragment extends TSFragment {

    @BindView(R.id.fist_name)
    public DeleteEditText fistName;
    @BindView(R.id.last_name)
    public DeleteEditText lastName;
    @BindView(R.id.phone)
    public DeleteEditText phone;
    @BindView(R.id.zip)
    public DeleteEditText zip;
    @BindView(R.id.email)
    public DeleteEditText email;
    @BindView(R.id.country)
    public TextView country;
    @BindView(R.id.country_container)
    public LinearLayout countryContainer;
    @BindView(R.id.state_region)
    public TextView stateRegion;
    @BindView(R.id.state_container)
    public LinearLayout stateContainer;
    @BindView(R.id.city)
    public DeleteEditText city;
    @BindView(R.id.address)
    public DeleteEditText address;
    @BindView(R.id.address2)
    public DeleteEditText address2;

    /**
     * Non-null means edit mode: saveAddress then sends its id and calls editAddress instead of
     * addAddress.
     */
    public ShopAddress existingAddress;
    /**
     * Results of the pickers; the country's id is what the state picker needs, and a new country
     * resets the state and city below it.
     */
    private AddressCountry selectedCountry, selectedState, selectedCity;
    /**
     * Filled in initView before super.initView, so it is ready before any save can run.
     */
    @Inject
    public CloudRepository repository;

    /**
     * initView dereferences getArguments() directly, so args must be a non-null Bundle; its "data"
     * entry may be left out for a new address.
     */
    public static AddShopAddressFragment newInstance(Bundle args) {

        AddShopAddressFragment fragment = new AddShopAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean showToolbar() {
        return true;
    }

    /**
     * Runs two validation passes, each with its own error message, before building the request; a
     * failing pass returns before any network call.
     */
    public void saveAddress() {
        String emailValue = email.getText().toString().trim();
        // Only the email is trimmed, and it needs just an '@' and a '.' anywhere: "a@b" fails for
        // lack of a dot, while "a.b@c" passes.
        if (StringUtils2.isEmpty(fistName.getText().toString())
                || StringUtils2.isEmpty(lastName.getText().toString())
                || StringUtils2.isEmpty(phone.getText().toString())
                || StringUtils2.isEmpty(zip.getText().toString())
                || StringUtils2.isEmpty(emailValue) || !emailValue.contains("@")
                || !emailValue.contains(".")) {
            showSnackErrorMessage(getString(com.fenrerix.video.R.string.add_address_err2));
            return;
        }
        if (StringUtils2.isEmpty(country.getText().toString())
                || StringUtils2.isEmpty(stateRegion.getText().toString())
                || StringUtils2.isEmpty(city.getText().toString())
                || StringUtils2.isEmpty(address.getText().toString())) {
            showSnackErrorMessage(getString(com.fenrerix.video.R.string.add_address_err3));
            return;
        }

        // The map keys are the request's field names; the optional second address line is sent
        // only when filled.
        HashMap<String, String> params = new HashMap<>();
        params.put("first_name", fistName.getText().toString());
        params.put("last_name", lastName.getText().toString());
        params.put("phone_number", phone.getText().toString());
        params.put("zip_code", zip.getText().toString());
        params.put("email", email.getText().toString());
        params.put("country", country.getText().toString());
        params.put("state", stateRegion.getText().toString());
        params.put("city", city.getText().toString());
        params.put("street_address", address.getText().toString());
        if (!StringUtils2.isEmpty(address2.getText().toString()))
            params.put("street_address_add", address2.getText().toString());

        // In edit mode the existing id goes in as a string, for example 42 becomes "42".
        if (existingAddress != null)
            params.put("id", existingAddress.getId() + "");
        params.put("client_type","1");

        // Final so the dismiss listener below can capture it.
        final ShopAddress shopAddress = new ShopAddress();
        shopAddress.setFirst_name(fistName.getText().toString());
        shopAddress.setLast_name(lastName.getText().toString());
        shopAddress.setPhone_number(phone.getText().toString());
        shopAddress.setZip_code(zip.getText().toString());
        shopAddress.setEmail(email.getText().toString());
        shopAddress.setCountry(country.getText().toString());
        shopAddress.setState(stateRegion.getText().toString());
        shopAddress.setStreet_address(address.getText().toString());
        if (!StringUtils2.isEmpty(address2.getText().toString()))
            shopAddress.setStreet_address_add(address2.getText().toString());
        Observable<BaseResult<Object>> observable = repository.getCloudApi().addAddress(params);
        // An existing address is updated instead of added
        if (existingAddress != null)
            observable = repository.getCloudApi().editAddress(params);
        // bindToLifecycle ties the request to the fragment's lifecycle; the call runs on the io
        // scheduler and the callbacks run on the main thread because they touch views.
        observable.compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResult<Object>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        // The loading dialog opens on subscribe and is hidden in onComplete.
                        showCenterLoading(com.fenrerix.video.R.string.loading);
                    }

                    @Override
                    public void onSuccess(BaseResult<Object> data) {
                        // Only code 0 counts as success; any other code shows no message and
                        // leaves the form open.
                        if (data.getCode() == 0) {
                            showSnackMessage(getString(com.fenrerix.video.R.string.soft_add_success),
                                    Prompt.SUCCESS, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialogInterface) {
                                            new Intent().putExtra("data", shopAddress);
                                            // The result is set and the activity closed only after
                                            // the success snackbar is dismissed.
                                            getActivity().setResult(Activity.RESULT_OK);
                                            getActivity().finish();
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideCenterLoading();
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        showSnackErrorMessage(getString(com.fenrerix.video.R.string.Network_error));
                    }
                });
    }

    @Override
    public void initView(View rootView) {
        // Injection runs first so that repository is set before anything else uses it.
        FragmentInjectorComponent.builder().appComponent(AppApplication.
                AppComponentHolder.getAppComponent()).build().injectAddShopAddressFragment(this);
        super.initView(rootView);
        // getSerializable returns null when there is no "data" entry, and that leaves the form
        // empty in add mode.
        existingAddress = (ShopAddress) getArguments().getSerializable("data");
        if (existingAddress != null) {
            fistName.setText(existingAddress.getFirst_name());
            lastName.setText(existingAddress.getLast_name());
            phone.setText(existingAddress.getPhone_number());
            zip.setText(existingAddress.getZip_code());
            email.setText(existingAddress.getEmail());
            // The placeholders carry only names, no ids, so the state picker asks for the country
            // to be picked again. Leaving selectedCity null means the city picker is never
            // required.
            selectedCountry = new AddressCountry();
            selectedCountry.setName(existingAddress.getCountry());
            selectedState = new AddressCountry();
            selectedState.setName(existingAddress.getState());
            country.setText(existingAddress.getCountry());
            stateRegion.setText(existingAddress.getState());
            city.setText(existingAddress.getCity());
            address.setText(existingAddress.getStreet_address());
            if (!StringUtils2.isEmpty(existingAddress.getStreet_address_add()))
                address2.setText(existingAddress.getStreet_address_add());
            // In edit mode the title changes from the add title to the modify title.
            setCenterText(getString(com.fenrerix.video.R.string.modify_shop_address_title));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1003) {
                // A new country blanks the state text and clears both lower picks, because they
                // belonged to the previous country.
                selectedCountry = (AddressCountry) data.getSerializableExtra("data");
                country.setText(selectedCountry.getName());
                stateRegion.setText("");
                selectedCity = null;
                selectedState = null;
            } else if (requestCode == 1002) {
                selectedState = (AddressCountry) data.getSerializableExtra("data");
                stateRegion.setText(selectedState.getName());
            } else if (requestCode == 1001) {
                // The city pick is stored only; the city text field is not changed.
                selectedCity = (AddressCountry) data.getSerializableExtra("data");
            }
        }
    }

    @OnClick({R.id.country_container, R.id.state_container})
    public void onClick(View view) {
        if (view.getId() == R.id.country_container) {
            // Every picker is launched with flag 3; request code 1003 marks the country result in
            // onActivityResult.
            startActivityForResult(new Intent(getActivity(), ShopAddressActivity.class)
                    .putExtra("flag", 3), 1003);
        } else if (view.getId() == R.id.state_container) {
            // Rejects both a missing pick and the name-only placeholder built in initView, since
            // neither has an id to send as cid.
            if (selectedCountry == null || selectedCountry.getId() == null) {
                showSnackErrorMessage(getString(com.fenrerix.video.R.string.add_address_err1));
                return;
            }
            // Asks for level 2 (states) under the chosen country's id, with the result coming back
            // under 1002.
            startActivityForResult(new Intent(getActivity(), ShopAddressActivity.class)
                    .putExtra("flag", 3).putExtra("cid", selectedCountry.getId())
                    .putExtra("state", 2), 1002);
        } else {
            // Any other view asks for level 3 under the chosen state's id, and needs both a state
            // and a country.
            if (selectedState == null) {
                showSnackErrorMessage(getString(com.fenrerix.video.R.string.add_address_err1));
                return;
            }
            if (selectedCountry == null) {
                return;
            }
            startActivityForResult(new Intent(getActivity(), ShopAddressActivity.class)
                    .putExtra("flag", 3).putExtra("cid", selectedState.getId())
                    .putExtra("state", 3), 1001);
        }
    }

    @Override
    public String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.add_shop_address_title);
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.add_shop_address_layout;
    }

    @Override
    public String setRightTitle() {
        return getString(com.fenrerix.video.R.string.save);
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public void setRightClick() {
        // FastClickUtil filters rapid repeat taps, so a double tap on Save does not send two
        // requests.
        if (!FastClickUtil.isFastClick())
            saveAddress();
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
