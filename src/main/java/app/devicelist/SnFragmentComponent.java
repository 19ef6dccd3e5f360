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
import app.order.client.OrderServiceImpl;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class)
public interface SnFragmentComponent extends InjectComponent<SnRegisterFragment> {

    void inject(SelectCarModelFragment fragment);

    void inject(SnTpmsRegisterFragment fragment);

    void inject(RegisterOptionFragment fragment);

    void inject(TormeLioFragment fragment);

    void inject(AddShopAddressFragment fragment);

    void inject(ShopDeviceDetailFragment fragment);

    void inject(OrderFragment fragment);

    void inject(SoftDetailFragment2 fragment);

    void inject(RegisterNamePwdFragment fragment);

    void inject(ShopListSelectSoftFragment fragment);

    void inject(AutoSoftPresenter fragment);

    void inject(SelectCarBrandFragment fragment);

    void inject(AccelerationTimerFragment fragment);

    void inject(ShopCartFragment fragment);

    void inject(SendCommentFragment fragment);

    void inject(SelectAddressFragment fragment);

    void inject(OrderServiceImpl fragment);

    void inject(ShopAddressFragment fragment);

    void inject(OrderPagerFragment fragment);

    void inject(BluetoothFirwareFixFragment fragment);

    void inject(TpmsManager fragment);

    void inject(CommentPresenter fragment);
}
