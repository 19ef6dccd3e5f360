/*
 * Wires each injection target of SnFragmentComponent to the providers its members need. An
 * instance comes only from builder(): the caller supplies an AppComponent, and build() runs
 * initialize once. After that, each inject method hands its argument to one prebuilt
 * MembersInjector. initialize builds a graph of Providers with two roots, RemoteServiceManager and
 * Application, and both are read from the AppComponent again on every get(). Each provider or
 * injector must be assigned before a later create call receives it, so the order of assignments in
 * initialize is the dependency order of the graph.
 */
package app.devicelist;

import android.app.Application;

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
import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.data.api2.RemoteRepositoryFactory;
import com.renvenix.diagnose.activity.serialnumber.SnRegisterFragment;
import com.renvenix.diagnose.activity.serialnumber.SnRegisterFragment_MembersInjector;
import com.renvenix.diagnose.activity.serialnumber.SnTpmsRegisterFragment_MembersInjector;
import com.renvenix.diagnose.activity.serialnumber.SnTpmsRegisterFragment;
import com.renvenix.diagnose.activity.year.TormeLioFragment;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.home.acceleration.AccelerationTimerFragment;
import com.evratix.thinksnsplus.modules.register2.namepwd.RegisterNamePwdFragment;
import com.evratix.thinksnsplus.modules.register2.option.RegisterOptionFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import diagnose.cloud.CloudRepositoryFactory;

import app.shop.inject.OrderPagerFragment;
import app.shop.inject.OrderPagerFragmentInjector;
import app.shop.inject.OrderFragmentInjector;
import app.shop.inject.SelectAddressFragmentInjector;
import app.shop.inject.ShopAddressFragmentInjector;
import app.shop.inject.ShopCartFragmentInjector;
import app.shop.inject.ShopDeviceDetailFragmentInjector;
import app.shop.inject.ShopListSelectSoftFragmentInjector;
import app.shop.inject.SoftDetailFragment2Injector;

import app.diag.soft.TpmsManagerMembersInjector;

import app.lorvilix.AutoSoftPresenter;

import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.data.source.OrderRepositoryFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AccelerationTimerRepository;
import com.evratix.thinksnsplus.data.source.repository.AccelerationTimerRepositoryFactory;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.CommonRepository;
import app.di.factory.CommonRepository_Factory;
import app.di.factory.CommonRepository_MembersInjector;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepository2_MembersInjector;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;

import app.register.namepwd.RegisterNamePwdFragmentMembersInjector;

import app.order.client.OrderClientFactory;

import javax.inject.Provider;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;

/**
 * The constructor is private, so instances come only from Builder.build. Every field is assigned
 * in initialize during construction and nowhere else, so all injectors are in place once build()
 * returns.
 */
public final class FragmentInjectorComponent implements SnFragmentComponent {
    /**
     * Created from serviceManagerProvider and shared by the SnRegisterFragment and
     * SnTpmsRegisterFragment injectors.
     */
    private Provider<RemoteRepository> remoteRepositoryProvider;
    private MembersInjector<SnRegisterFragment> snRegisterFragmentInjector;
    
    /**
     * Its only consumer is evtaVoOrderServiceInjector.
     */
    private Provider<app.order.client.RemoteOrderClient> remoteOrderClientProvider;

    /**
     * Shared by the shop injectors, the TPMS manager injector, the comment and auto-soft presenter
     * injectors and the firmware-fix injector, so all of them get their CloudRepository through
     * this one provider.
     */
    private Provider<diagnose.cloud.CloudRepository> cloudRepositoryProvider;

    /**
     * Remote root of the graph: every repository factory here takes it. Its get() asks the
     * AppComponent on each call instead of keeping a result.
     */
    private Provider<RemoteServiceManager> serviceManagerProvider;

    /**
     * Second root. The CommonRepository injector, every GreenDao factory and the user-info
     * injector all need it.
     */
    private Provider<Application> application;
    private MembersInjector<CommonRepository> commonRepositoryInjector;
    /**
     * Shared by the car brand, car model and TormeLio injectors, so these three reach both roots
     * through it.
     */
    private Provider<CommonRepository> commonRepositoryProvider;
    private MembersInjector<SelectCarBrandFragment> selectCarBrandFragmentInjector;
    private MembersInjector<SelectCarModelFragment> selectCarModelFragmentInjector;
    private MembersInjector<TormeLioFragment> tormeLioFragmentInjector;
    private MembersInjector<app.order.client.EvtaVoOrderServiceImpl> evtaVoOrderServiceInjector;
    private MembersInjector<ShopCartFragment> shopCartFragmentInjector;
    private MembersInjector<OrderPagerFragment> shopFragmentInjector;
    private MembersInjector<OrderFragment> orderFragmentInjector;
    /**
     * Used only by softDetailFragmentInjector, together with cloudRepositoryProvider.
     */
    private Provider<PayRepository> payRepositoryProvider;
    private MembersInjector<SoftDetailFragment2> softDetailFragmentInjector;
    private MembersInjector<ShopListSelectSoftFragment> shopListSelectSoftFragmentInjector;
    private MembersInjector<app.lorvilix.CommentPresenter> commentPresenterInjector;
    private MembersInjector<SendCommentFragment> sendCommentFragmentInjector;
    private MembersInjector<AutoSoftPresenter> autoSoftPresenterInjector;
    private MembersInjector<app.diag.soft.TpmsManager> tpmsManagerInjector;
    private MembersInjector<SnTpmsRegisterFragment> snTpmsRegisterFragmentInjector;
    private MembersInjector<ShopDeviceDetailFragment> shopDeviceDetailFragmentInjector;
    private MembersInjector<ShopAddressFragment> shopAddressFragmentInjector;
    private MembersInjector<SelectAddressFragment> selectAddressFragmentInjector;
    private MembersInjector<AddShopAddressFragment> addShopAddressFragmentInjector;
    private MembersInjector<BluetoothFirwareFixFragment> bluetoothFirwareFixFragmentInjector;
    /**
     * Its only consumer is accelerationTimerFragmentInjector, and it depends only on
     * serviceManagerProvider.
     */
    private Provider<AccelerationTimerRepository> accelerationTimerRepositoryProvider;
    private MembersInjector<AccelerationTimerFragment> accelerationTimerFragmentInjector;

    private MembersInjector<RegisterNamePwdFragment> registerNamePwdFragmentInjector;

    /**
     * Read only by userInfoRepository2Injector.
     */
    private Provider<ApiServiceProvider> apiServiceProvider;

    /**
     * Its only consumer is registerNamePwdFragmentInjector. The DAO providers and the auth
     * repository below are used only on the way to this provider.
     */
    private Provider<UserInfoRepository2> userInfoRepository2Provider;

    private MembersInjector<UserInfoRepository2> userInfoRepository2Injector;

    private Provider<AuthRepository2> authRepository2Provider;

    /**
     * Built by DynamicBeanMembersInjector.create from the Application and the DAO providers below,
     * then handed to AuthRepositoryFactory with serviceManagerProvider.
     */
    private MembersInjector<AuthRepository2> authRepository2Injector;

    /**
     * From here on, DAO field names do not follow their types; this one holds
     * InfoDraftBeanGreenDao. When you edit the wiring, match these fields by declared type and by
     * their position in the DynamicBeanMembersInjector.create call, not by name.
     */
    private Provider<InfoDraftBeanGreenDao> draftGreenDaoProvider;

    private Provider<PostDraftBeanGreenDao> rewardGreenDaoProvider;

    private Provider<MusicAlbumListBeanGreenDao> noticeGreenDaoProvider;

    private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

    private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

    private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

    /**
     * Fills CirclePostListBeanGreenDao from the CirclePostComment DAO provider, so that provider
     * has to be assigned first.
     */
    private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoInjector;

    private Provider<UserTagBeanGreenDao> answerDraftGreenDaoProvider;

    private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

    private Provider<QAPublishBeanGreenDao> questionBeanGreenDaoProvider;

    private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

    private Provider<InfoListDataBeanGreenDao> groupInfoGreenDaoProvider;

    private Provider<RechargeSuccessBeanGreenDao> conversationGreenDaoProvider;

    private Provider<GroupInfoBeanGreenDao> flushMessageGreenDaoProvider;

    private Provider<SystemConversationBeanGreenDao> systemMessageGreenDaoProvider;

    private Provider<CommentedBeanGreenDao> configFactoryProvider;

    private Provider<DigedBeanGreenDao> commentedBeanGreenDaoProvider;

    private Provider<DynamicCommentBeanGreenDao> digBeanGreenDaoProvider;

    private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

    private Provider<DynamicDetailBeanGreenDao> dynamicCommentBeanGreenDaoProvider;

    private Provider<TopDynamicBeanGreenDao> topicBeanGreenDaoProvider;

    private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

    private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

    /**
     * The only way to get an instance, since the constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once, from the constructor. Each create call receives a field's current value, so a
     * provider assigned after its consumer would reach that consumer as null. Keep every
     * assignment below the ones it depends on. Example chain: serviceManagerProvider, then
     * cloudRepositoryProvider, then shopCartFragmentInjector.
     */
    private void initialize(final Builder builder) {
        // Forwards to AppComponent.serviceManager(). A null result makes
        // Preconditions.checkNotNull throw a NullPointerException with the message below, so a
        // missing service manager fails at the first get() and not deep inside a consumer.
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            // Copied from the builder when this Factory is created, so later changes to the
            // builder do not reach this component.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // First consumer of serviceManagerProvider. Most of the injectors that follow take this
        // provider.
        this.cloudRepositoryProvider = CloudRepositoryFactory.create(
                serviceManagerProvider);

        // The SN register pages hold a RemoteRepository.
        this.remoteRepositoryProvider = RemoteRepositoryFactory.create(serviceManagerProvider);
        // The SnTpmsRegisterFragment injector further down reuses remoteRepositoryProvider.
        this.snRegisterFragmentInjector = SnRegisterFragment_MembersInjector.create(
                remoteRepositoryProvider);

        this.shopCartFragmentInjector = ShopCartFragmentInjector.create(
                this.cloudRepositoryProvider);

        this.shopFragmentInjector = OrderPagerFragmentInjector.create(
                this.cloudRepositoryProvider);

        this.orderFragmentInjector = OrderFragmentInjector.create(
                this.cloudRepositoryProvider);

        // Assigned before softDetailFragmentInjector, the only injector in this component that
        // takes it.
        this.payRepositoryProvider = OrderRepositoryFactory.create(
                serviceManagerProvider);

        // The only injector here that needs two repositories. The cloud provider is passed first
        // and the pay provider second.
        this.softDetailFragmentInjector = SoftDetailFragment2Injector.create(
                cloudRepositoryProvider, payRepositoryProvider);

        this.shopListSelectSoftFragmentInjector = ShopListSelectSoftFragmentInjector.create(
                cloudRepositoryProvider);

        this.sendCommentFragmentInjector = app.shop.inject.SendCommentFragmentInjector.create(
                cloudRepositoryProvider);

        // The CommentPresenter injector comes from RepositoryMembersInjector; injectFragmentBase
        // uses it.
        this.commentPresenterInjector = app.lorvilix.RepositoryMembersInjector.create(
                cloudRepositoryProvider);

        // AutoSoftPresenterFactory.create supplies the MembersInjector for AutoSoftPresenter that
        // injectMainFragment uses.
        this.autoSoftPresenterInjector = app.lorvilix.AutoSoftPresenterFactory.create(
                cloudRepositoryProvider);

        this.shopDeviceDetailFragmentInjector = ShopDeviceDetailFragmentInjector.create(
                cloudRepositoryProvider);

        this.shopAddressFragmentInjector = ShopAddressFragmentInjector.create(
                cloudRepositoryProvider);

        this.selectAddressFragmentInjector = SelectAddressFragmentInjector.create(
                cloudRepositoryProvider);

        this.addShopAddressFragmentInjector = app.shop.inject.AddShopAddressFragmentInjector.create(
                cloudRepositoryProvider);

        // Independent of the cloud repository: only serviceManagerProvider goes in.
        this.accelerationTimerRepositoryProvider = AccelerationTimerRepositoryFactory.create(
                serviceManagerProvider);

        this.accelerationTimerFragmentInjector = app.injector.acceleration.AccelerationTimerFragmentInjector.create(
                accelerationTimerRepositoryProvider);

        // Assigned after the cloud-based injectors, which do not use it, and before
        // commonRepositoryInjector and every DAO factory, which do.
        this.application = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                // Each get() calls AppComponent.Application() again. A null return throws
                // NullPointerException with the message below.
                return Preconditions.checkNotNull(appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // CommonRepository is built in two stages. The injector fills its members from the
        // Application, then the factory constructs it with the RemoteServiceManager and applies that
        // injector.
        this.commonRepositoryInjector = CommonRepository_MembersInjector.create(application);
        this.commonRepositoryProvider = CommonRepository_Factory.create(
                commonRepositoryInjector, serviceManagerProvider);

        // The three car-selection injectors share commonRepositoryProvider, so it must be assigned
        // above them.
        this.selectCarBrandFragmentInjector = app.car.brand.CarBrandFragment_MembersInjector.create(
                commonRepositoryProvider);

        this.selectCarModelFragmentInjector = app.ui.carmodel.SelectCarModelFragment_MembersInjector.create(
                commonRepositoryProvider);

        this.tormeLioFragmentInjector = app.tormelio.TormeLioFragment_MembersInjector.create(
                commonRepositoryProvider);

        // The remote order client depends only on RemoteServiceManager. EvtaVoOrderServiceImpl is
        // injected with it on the next line.
        this.remoteOrderClientProvider = OrderClientFactory.create(serviceManagerProvider);

        this.evtaVoOrderServiceInjector = app.order.client.EvtaVoOrderServiceImpl_MembersInjector.create(remoteOrderClientProvider);

        // The TPMS manager injector takes only the cloud provider; injectFragment uses it.
        this.tpmsManagerInjector = TpmsManagerMembersInjector.create(this.cloudRepositoryProvider);

        // Second user of remoteRepositoryProvider, after the SnRegisterFragment injector.
        this.snTpmsRegisterFragmentInjector = SnTpmsRegisterFragment_MembersInjector.create(
                remoteRepositoryProvider);

        // Each DAO factory in this block is given MembersInjectors.noOp() and the Application
        // provider. Nothing else is passed to them, so their order among themselves does not
        // matter.
        this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.<UserInfoBeanGreenDao>noOp(), application);

        this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.<DynamicBeanGreenDao>noOp(), application);

        dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.<DynamicDetailBeanV2GreenDao>noOp(), application);

        topicBeanGreenDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.<TopDynamicBeanGreenDao>noOp(), application);

        dynamicCommentBeanGreenDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.<DynamicDetailBeanGreenDao>noOp(), application);

        executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.<DynamicToolBeanGreenDao>noOp(), application);

        digBeanGreenDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.<DynamicCommentBeanGreenDao>noOp(), application);

        commentedBeanGreenDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.<DigedBeanGreenDao>noOp(), application);

        configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.<CommentedBeanGreenDao>noOp(), application);

        systemMessageGreenDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.<SystemConversationBeanGreenDao>noOp(), application);

        flushMessageGreenDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.<GroupInfoBeanGreenDao>noOp(), application);

        conversationGreenDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.<RechargeSuccessBeanGreenDao>noOp(), application);

        groupInfoGreenDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.<InfoListDataBeanGreenDao>noOp(), application);

        questionBeanGreenDaoProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.<QAPublishBeanGreenDao>noOp(), application);

        answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.<AnswerDraftBeanGreenDao>noOp(), application);

        answerDraftGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.<UserTagBeanGreenDao>noOp(), application);

        // Must stay above the next two lines, because the CirclePostList injector reads this
        // provider.
        circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.<CirclePostCommentBeanGreenDao>noOp(), application);

        circlePostListBeanGreenDaoInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
        // The only DAO in this block built with its own injector instead of noOp.
        circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoInjector, application);

        circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.<CircleInfoGreenDao>noOp(), application);

        noticeGreenDaoProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.<MusicAlbumListBeanGreenDao>noOp(), application);

        rewardGreenDaoProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.<PostDraftBeanGreenDao>noOp(), application);

        draftGreenDaoProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.<InfoDraftBeanGreenDao>noOp(), application);

        // Passes the Application and 22 DAO providers by position. The field names differ from the
        // DAO types, so check each argument's declared type when you reorder or replace entries in
        // this list.
        this.authRepository2Injector = DynamicBeanMembersInjector.create(application,
                dynamicBeanGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, topicBeanGreenDaoProvider, dynamicCommentBeanGreenDaoProvider, executorFactoryProvider, digBeanGreenDaoProvider, commentedBeanGreenDaoProvider, configFactoryProvider, systemMessageGreenDaoProvider, flushMessageGreenDaoProvider, conversationGreenDaoProvider, groupInfoGreenDaoProvider, userInfoBeanGreenDaoProvider, questionBeanGreenDaoProvider, answerDigDaoFactoryProvider, answerDraftGreenDaoProvider, circlePostListBeanGreenDaoProvider, circlePostCommentBeanGreenDaoProvider, circleInfoGreenDaoProvider, noticeGreenDaoProvider, rewardGreenDaoProvider, draftGreenDaoProvider);

        // Combines the DAO-filled injector above with the service manager. It must follow both,
        // and precede the user-info injector that reads it.
        this.authRepository2Provider = AuthRepositoryFactory.create(
                authRepository2Injector, serviceManagerProvider);

        // Needs only the service manager, but must be assigned before the user-info injector that
        // takes it.
        this.apiServiceProvider = ApiServiceFactory.create(serviceManagerProvider);

        // Takes authRepository2Provider and apiServiceProvider, so the whole DAO and auth chain
        // must already be assigned.
        this.userInfoRepository2Injector = UserInfoRepository2_MembersInjector.create(
                userInfoBeanGreenDaoProvider, dynamicBeanGreenDaoProvider, authRepository2Provider, application, apiServiceProvider);

        // Same two-stage pattern as CommonRepository: the injector plus the service manager go to
        // the factory.
        this.userInfoRepository2Provider = UserInfoRepositoryFactory.create(
                userInfoRepository2Injector, serviceManagerProvider);

        // End of the user-info chain; injectRegisterNamePwdFragment uses it.
        this.registerNamePwdFragmentInjector = RegisterNamePwdFragmentMembersInjector.create(
                userInfoRepository2Provider);

        // Last assignment; it takes only the cloud provider.
        this.bluetoothFirwareFixFragmentInjector = app.jaldavan.fix.BluetoothFirwareFixFragment_MembersInjector.create(
                cloudRepositoryProvider);
    }

    /**
     * Each inject method below only forwards its argument to the injector assigned in initialize,
     * so which members get filled is decided there and not here.
     */
    @Override
    public void injectSelectCarModelFragment(SelectCarModelFragment selectCarModelFragment) {
        selectCarModelFragmentInjector.injectMembers(selectCarModelFragment);
    }

    @Override
    public void injectSnTpmsRegisterFragment(SnTpmsRegisterFragment snTpmsRegisterFragment) {
        snTpmsRegisterFragmentInjector.injectMembers(snTpmsRegisterFragment);
    }

    /**
     * No injector field exists for this target. The shared noOp injector leaves the fragment
     * unchanged, so RegisterOptionFragment receives nothing from this component.
     */
    @Override
    public void injectRegisterOptionFragment(RegisterOptionFragment registerOptionFragment) {
        MembersInjectors.noOp().injectMembers(registerOptionFragment);
    }

    @Override
    public void injectTormeLioFragment(TormeLioFragment tormeLioFragment) {
        tormeLioFragmentInjector.injectMembers(tormeLioFragment);
    }

    @Override
    public void injectAddShopAddressFragment(AddShopAddressFragment addShopAddressFragment) {
        addShopAddressFragmentInjector.injectMembers(addShopAddressFragment);
    }

    @Override
    public void injectShopDeviceDetailFragment(ShopDeviceDetailFragment shopDeviceDetailFragment) {
        shopDeviceDetailFragmentInjector.injectMembers(shopDeviceDetailFragment);
    }

    @Override
    public void injectOrderFragment(OrderFragment orderFragment) {
        orderFragmentInjector.injectMembers(orderFragment);
    }

    @Override
    public void injectSoftDetailFragment2(SoftDetailFragment2 softDetailFragment2) {
        softDetailFragmentInjector.injectMembers(softDetailFragment2);
    }

    @Override
    public void injectRegisterNamePwdFragment(RegisterNamePwdFragment registerNamePwdFragment) {
        registerNamePwdFragmentInjector.injectMembers(registerNamePwdFragment);
    }

    @Override
    public void injectShopListSelectSoftFragment(ShopListSelectSoftFragment shopListSelectSoftFragment) {
        shopListSelectSoftFragmentInjector.injectMembers(shopListSelectSoftFragment);
    }

    /**
     * Despite its name, this fills an AutoSoftPresenter through autoSoftPresenterInjector.
     */
    @Override
    public void injectMainFragment(AutoSoftPresenter mainFragment) {
        autoSoftPresenterInjector.injectMembers(mainFragment);
    }

    @Override
    public void injectSelectCarBrandFragment(SelectCarBrandFragment selectCarBrandFragment) {
        selectCarBrandFragmentInjector.injectMembers(selectCarBrandFragment);
    }

    @Override
    public void injectAccelerationTimerFragment(AccelerationTimerFragment fragment) {
        accelerationTimerFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void injectShopCartFragment(ShopCartFragment shopCartFragment) {
        shopCartFragmentInjector.injectMembers(shopCartFragment);
    }

    @Override
    public void injectSendCommentFragment(SendCommentFragment mainFragment) {
        sendCommentFragmentInjector.injectMembers(mainFragment);
    }

    @Override
    public void injectSelectAddressFragment(SelectAddressFragment selectAddressFragment) {
        selectAddressFragmentInjector.injectMembers(selectAddressFragment);
    }

    /**
     * The target is an order service object, not a fragment; it receives the remote order client
     * provider.
     */
    @Override
    public void injectEvtaVoOrderService(app.order.client.EvtaVoOrderServiceImpl evtaVoOrderService) {
        evtaVoOrderServiceInjector.injectMembers(evtaVoOrderService);
    }

    @Override
    public void injectShopAddressFragment(ShopAddressFragment shopAddressFragment) {
        shopAddressFragmentInjector.injectMembers(shopAddressFragment);
    }

    /**
     * The argument is an OrderPagerFragment, filled from the cloud repository provider.
     */
    @Override
    public void injectShopFragment(OrderPagerFragment shopFragment) {
        shopFragmentInjector.injectMembers(shopFragment);
    }

    @Override
    public void injectBluetoothFirwareFixFragment(BluetoothFirwareFixFragment bluetoothFirwareFixFragment) {
        bluetoothFirwareFixFragmentInjector.injectMembers(bluetoothFirwareFixFragment);
    }

    /**
     * The argument is a TpmsManager, filled from the cloud repository provider.
     */
    @Override
    public void injectFragment(app.diag.soft.TpmsManager mainFragment) {
        tpmsManagerInjector.injectMembers(mainFragment);
    }

    /**
     * The argument is a CommentPresenter, filled through commentPresenterInjector.
     */
    @Override
    public void injectFragmentBase(app.lorvilix.CommentPresenter mainFragment) {
        commentPresenterInjector.injectMembers(mainFragment);
    }

    /**
     * SnRegisterFragment entry point; the fragment is filled from remoteRepositoryProvider.
     */
    @Override
    public void inject(SnRegisterFragment injectData) {
        snRegisterFragmentInjector.injectMembers(injectData);
    }

    /**
     * Reached only from Builder.build, which has already checked that appComponent is set.
     */
    private FragmentInjectorComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Collects the one required input, the AppComponent, before a component is built.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Null is rejected at once with NullPointerException. Calling this again replaces the
         * earlier value.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException when appComponent was never set. Each call builds a new
         * component with its own provider graph, so two build() calls share no providers.
         */
        public SnFragmentComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new FragmentInjectorComponent(this);
        }
    }
}
