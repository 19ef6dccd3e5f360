/*
 * Binds the address form's views to AddShopAddressFragment. The constructor looks up nine input
 * and text fields plus two container rows. Each container row also routes its clicks to the
 * fragment's onClick, which opens the country or state picker. unbind nulls every bound field and
 * removes the two click listeners. It may run only once after construction.
 */
package com.renvenix.diagnose.activity.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.edittext.DeleteEditText;

public class AddShopAddressFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private AddShopAddressFragment target;

  /**
   * This field and the next keep the clickable rows only so that unbind can detach their
   * listeners.
   */
  private View countryContainerView;

  private View stateContainerView;

  @UiThread
  public AddShopAddressFragment_ViewBinding(final AddShopAddressFragment target, View source) {
    this.target = target;

    View view;
    target.fistName = Utils.findRequiredViewAsType(source, R.id.fist_name, "field 'fistName'", DeleteEditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", DeleteEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", DeleteEditText.class);
    target.zip = Utils.findRequiredViewAsType(source, R.id.zip, "field 'zip'", DeleteEditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", DeleteEditText.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    // findRequiredView throws if the id is missing; the same view is then cast to LinearLayout for
    // the field and also gets the listener.
    view = Utils.findRequiredView(source, R.id.country_container, "field 'countryContainer' and method 'onClick'");
    target.countryContainer = Utils.castView(view, R.id.country_container, "field 'countryContainer'", LinearLayout.class);
    countryContainerView = view;
    // Both rows share the fragment's onClick, which tells them apart by view id; debouncing drops
    // taps that arrive together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stateRegion = Utils.findRequiredViewAsType(source, R.id.state_region, "field 'stateRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.state_container, "field 'stateContainer' and method 'onClick'");
    target.stateContainer = Utils.castView(view, R.id.state_container, "field 'stateContainer'", LinearLayout.class);
    stateContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", DeleteEditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", DeleteEditText.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address2'", DeleteEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShopAddressFragment target = this.target;
    // Reading target into a local first lets the field be nulled before the fragment's fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fistName = null;
    target.lastName = null;
    target.phone = null;
    target.zip = null;
    target.email = null;
    target.country = null;
    target.countryContainer = null;
    target.stateRegion = null;
    target.stateContainer = null;
    target.city = null;
    target.address = null;
    target.address2 = null;

    // Removing the listeners stops the rows from holding the fragment after unbind.
    countryContainerView.setOnClickListener(null);
    countryContainerView = null;
    stateContainerView.setOnClickListener(null);
    stateContainerView = null;
  }
}
