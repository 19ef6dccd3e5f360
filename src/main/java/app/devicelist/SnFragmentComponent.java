/*
 * Declares a fragment-scoped Dagger component that takes its bindings from AppComponent and fills
 * the @Inject members of whatever object is passed to one of its methods. Dagger generates the
 * implementation. A caller builds it with an AppComponent and then calls the method whose
 * parameter type matches the object to fill.
 */
package app.devicelist;

import com.renvenix.diagnose.activity.brand.SelectCarBrandFragment;
import com.renvenix.diagnose.activity.btfirwarefix.BluetoothFirwareFixFragment;
import com.renvenix.diagnose.activity.model.SelectCarModelFragment;
import com.renvenix.diagnose.activity.shop.AddShopAddressFragment;
import com.renvenix.diagnose.activity.shop.OrderFragment;
import com.renvenix.diagnose.activity.shop.SelectAddressFragment;
import com.renvenix.diagnose.activity.shop.SendCommentFragment;
import com.renvenix.diagnose.activity.shop.ShopAddressFragment;
import com.renvenix.diagnose.activity.shop.ShopCartFragment;
import com.renvenix.diagnose.activity.shop.ShopDeviceDetailFragment;
import com.renvenix.diagnose.activity.shop.ShopListSelectSoftFragment;
import com.renvenix.diagnose.activity.shop.SoftDetailFragment2;
import com.renvenix.diagnose.activity.serialnumber.SnRegisterFragment;
import com.renvenix.diagnose.activity.serialnumber.SnTpmsRegisterFragment;
import com.renvenix.diagnose.activity.year.TormeLioFragment;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;
import com.evratix.thinksnsplus.modules.home.acceleration.AccelerationTimerFragment;
import com.evratix.thinksnsplus.modules.register2.namepwd.RegisterNamePwdFragment;
import com.evratix.thinksnsplus.modules.register2.option.RegisterOptionFragment;

import app.shop.inject.OrderPagerFragment;
import app.diag.soft.TpmsManager;
import app.lorvilix.AutoSoftPresenter;
import app.lorvilix.CommentPresenter;
import app.order.client.EvtaVoOrderServiceImpl;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class)
public interface SnFragmentComponent extends InjectComponent<SnRegisterFragment> {

    void injectSelectCarModelFragment(SelectCarModelFragment fragment);

    void injectSnTpmsRegisterFragment(SnTpmsRegisterFragment fragment);

    void injectRegisterOptionFragment(RegisterOptionFragment fragment);

    void injectTormeLioFragment(TormeLioFragment fragment);

    void injectAddShopAddressFragment(AddShopAddressFragment fragment);

    void injectShopDeviceDetailFragment(ShopDeviceDetailFragment fragment);

    void injectOrderFragment(OrderFragment fragment);

    void injectSoftDetailFragment2(SoftDetailFragment2 fragment);

    void injectRegisterNamePwdFragment(RegisterNamePwdFragment fragment);

    void injectShopListSelectSoftFragment(ShopListSelectSoftFragment fragment);

    /**
     * Dagger chooses what to inject from the parameter type alone, so a method name such as this
     * one need not match the type it takes.
     */
    void injectMainFragment(AutoSoftPresenter fragment);

    void injectSelectCarBrandFragment(SelectCarBrandFragment fragment);

    void injectAccelerationTimerFragment(AccelerationTimerFragment fragment);

    void injectShopCartFragment(ShopCartFragment fragment);

    void injectSendCommentFragment(SendCommentFragment fragment);

    void injectSelectAddressFragment(SelectAddressFragment fragment);

    void injectEvtaVoOrderService(EvtaVoOrderServiceImpl fragment);

    void injectShopAddressFragment(ShopAddressFragment fragment);

    void injectShopFragment(OrderPagerFragment fragment);

    void injectBluetoothFirwareFixFragment(BluetoothFirwareFixFragment fragment);

    void injectFragment(TpmsManager fragment);

    void injectFragmentBase(CommentPresenter fragment);
}
