/*
 * Declares the injection entry points for SnRegisterFragment, through the InjectComponent parent
 * type, and for the shop, order, vehicle selection, TPMS, acceleration timer and account classes
 * named below. Every dependency comes from the AppComponent listed in @Component.
 * DaggerSnRegisterComponent implements this interface; callers build it with that AppComponent and
 * pass each object to its matching method.
 */
package com.renvenix.diagnose.activity.serialnumber;

import com.renvenix.cache.TpmsDiagnoseManager;
import app.order.client.EvtaVoOrderServiceImpl;
import com.renvenix.diagnose.activity.brand.SelectCarBrandFragment;
import com.renvenix.diagnose.activity.model.SelectCarModelFragment;
import com.renvenix.diagnose.activity.shop.AddShopAddressFragment;
import com.renvenix.diagnose.activity.shop.OrderFragment;
import com.renvenix.diagnose.activity.shop.OrderListFragment;
import com.renvenix.diagnose.activity.shop.PayFragment;
import com.renvenix.diagnose.activity.shop.SelectAddressFragment;
import com.renvenix.diagnose.activity.shop.SendCommentFragment;
import com.renvenix.diagnose.activity.shop.ShopAddressFragment;
import com.renvenix.diagnose.activity.shop.ShopCartFragment;
import com.renvenix.diagnose.activity.shop.ShopDeviceDetailFragment;
import com.renvenix.diagnose.activity.shop.ShopListSelectSoftFragment;
import com.renvenix.diagnose.activity.shop.SoftDetailFragment2;
import com.renvenix.diagnose.activity.year.TormeLioFragment;
import app.lorvilix.AutoSoftPresenter;
import app.lorvilix.CommentPresenter;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;
import com.evratix.thinksnsplus.modules.home.acceleration.AccelerationTimerFragment;
import com.evratix.thinksnsplus.modules.register2.namepwd.RegisterNamePwdFragment;

import dagger.Component;

/**
 * AppComponent is the only dependency. Its serviceManager() and Application() accessors are what
 * the implementation wraps into providers.
 */
@Component(dependencies = {AppComponent.class})
@FragmentScoped
public interface SnRegisterComponent extends InjectComponent<SnRegisterFragment> {
    void injectAccelerationTimer(AccelerationTimerFragment accelerationTimerFragment);

    void injectAddShopAddress(AddShopAddressFragment addShopAddressFragment);

    void injectBrandFragment(SelectCarBrandFragment selectCarBrandFragment);

    // EvtaVoOrderServiceImpl and TpmsDiagnoseManager, on the next method, are plain objects, not
    // fragments, but they are injected the same way.
    void injectEvtaVoOrderService(EvtaVoOrderServiceImpl evtaVoOrderServiceImpl);

    void injectTpmsDiagnoseManager(TpmsDiagnoseManager tpmsDiagnoseManager);

    void injectDeviceDetail(ShopDeviceDetailFragment shopDeviceDetailFragment);

    void injectListSelectSoft(ShopListSelectSoftFragment shopListSelectSoftFragment);

    void injectModelFragment(SelectCarModelFragment selectCarModelFragment);

    void injectOrder(OrderFragment orderFragment);

    void injectPay(PayFragment payFragment);

    // The implementation satisfies this through the UserRepository2 chain, which is its deepest
    // dependency path.
    void injectRegisterNamePwd(RegisterNamePwdFragment registerNamePwdFragment);

    void injectSelectAddress(SelectAddressFragment selectAddressFragment);

    void injectSendComment(SendCommentFragment sendCommentFragment);

    void injectShopAddress(ShopAddressFragment shopAddressFragment);

    void injectShopCart(ShopCartFragment shopCartFragment);

    void injectOrderList(OrderListFragment orderListFragment);

    void injectSoftDetail(SoftDetailFragment2 softDetailFragment2);

    void injectTpmsRegister(SnTpmsRegisterFragment snTpmsRegisterFragment);

    // Both presenters here are injected from the CloudRepository provider in the implementation.
    void injectAutoSoft(AutoSoftPresenter autoSoftPresenter);

    void injectCommentPrompt(CommentPresenter commentPrompt);

    void injectYearFragment(TormeLioFragment tormeLioFragment);
}
