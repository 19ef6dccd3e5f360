/*
 * Base presenter that holds a screen's view, a set of public repository and data-source fields
 * assigned from outside after construction, and the requests its subclasses start. A subclass
 * passes each RxJava 1 Subscription or RxJava 3 Disposable to addSubscrebe, which keeps it in a
 * composite created on first use. onDestroy cancels both composites and, when useEventBus returns
 * true, unregisters from the event bus the constructor joined. getSystemConfigBean reads the
 * locally stored bootstrap config and builds a SystemRepository itself when none was assigned.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.BasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import org.simple.eventbus.EventBus;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter of the community screens: holds its view and the shared repositories (set by
 * BasePresenterInjections and PresenterInjector) and the requests it started, which end with it.
 */
public class BasePresenter2<V extends IBaseView> extends BasePresenter<V> {
    /**
     * These fields are public and non-final so injector code outside the class can assign them;
     * any one an injector skips stays null.
     */
    public AuthRepository2 mAuthRepository;
    public CommentRepository mCommentRepository;
    public UserInfoBeanGreenDao mUserInfoBeanGreenDao;
    public WalletBeanGreenDao mWalletBeanGreenDao;
    public SystemRepository mSystemRepository;
    public AppRepository mAppRepository;
    public UserRepository mUserRepository;
    public LocalDataSource2 mLocalDataSource;
    public UserDataSource userInfoCache;
    public UserInfoRepository mUserInfoRepository;

    /** Runs the request on the io thread and delivers on the main thread. */
    @SuppressWarnings("rawtypes")
    protected final Observable.Transformer mSchedulersTransformer = observable ->
            ((Observable) observable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    /**
     * Each composite stays null until its first addSubscrebe, which is why onDestroy checks for
     * null before cancelling.
     */
    private CompositeSubscription mCompositeSubscription;
    private CompositeDisposable mCompositeDisposable;

    public BasePresenter2(V rootView) {
        super(rootView);
        // useEventBus runs here, before subclass fields are initialised, so an override must
        // return a constant; onDestroy calls it again, and a different answer there would
        // unregister without a register or leave the registration in place.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /** Whether this presenter takes event bus events from its creation until onDestroy. */
    protected boolean useEventBus() {
        return false;
    }

    /**
     * There is one overload per RxJava version, each with its own composite; the compiler chooses
     * by the argument's static type.
     */
    protected void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected void addSubscrebe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * mContext comes from the superclass and is only used when the repository has to be built
     * here.
     */
    public SystemConfigBean getSystemConfigBean() {
        if (mSystemRepository == null) {
            // Some presenters' injectors give none (RegisterEmailCodePresenter's), yet their screens read the config.
            mSystemRepository = new SystemRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager(), mContext);
        }
        // A repository built above stays in the field, so later calls reuse it.
        return mSystemRepository.getBootstrappersInfoFromLocal();
    }

    /** Ends the requests still running. */
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Cancelling stops every added request from calling back into a destroyed view. The
        // composites are not reset, and an RxJava composite that is already unsubscribed or
        // disposed cancels anything added to it later at once.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }
}
