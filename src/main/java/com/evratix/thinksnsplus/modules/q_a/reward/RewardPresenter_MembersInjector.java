/*
 * Fills the injectable members of a RewardPresenter from seven Dagger providers, which are
 * captured once through the constructor or the static create method. Each injectMembers call first
 * hands the base-presenter members to BasePresenter_MembersInjector, then the shared repository
 * members to PresenterInjector, and last writes mQaRepository directly. The presenter must already
 * be constructed, so injection runs after its constructor and before it is used.
 */
package com.evratix.thinksnsplus.modules.q_a.reward;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardPresenter_MembersInjector implements MembersInjector<RewardPresenter> {
    private final Provider<Application> application;

    private final Provider<AppRepository> dataRepository;

    /**
     * Field names do not all match the types they hold, and members are matched by type:
     * postRepository supplies the UserRepository member and walletRepository the
     * UserInfoRepository one.
     */
    private final Provider<UserRepository> postRepository;

    private final Provider<LocalDataSource2> sourceRepository;

    private final Provider<UserDataSource> cacheRepository;

    private final Provider<UserInfoRepository> walletRepository;

    private final Provider<QARepository> rewardRepository;

    public RewardPresenter_MembersInjector(
            Provider<Application> application,
            Provider<AppRepository> dataRepository,
            Provider<UserRepository> postRepository,
            Provider<LocalDataSource2> sourceRepository,
            Provider<UserDataSource> cacheRepository,
            Provider<UserInfoRepository> walletRepository,
            Provider<QARepository> rewardRepository) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored unchecked.
        assert application != null;
        this.application = application;
        assert dataRepository != null;
        this.dataRepository = dataRepository;
        assert postRepository != null;
        this.postRepository = postRepository;
        assert sourceRepository != null;
        this.sourceRepository = sourceRepository;
        assert cacheRepository != null;
        this.cacheRepository = cacheRepository;
        assert walletRepository != null;
        this.walletRepository = walletRepository;
        assert rewardRepository != null;
        this.rewardRepository = rewardRepository;
    }

    /**
     * Only forwards to the constructor, so it takes the same seven providers in the same order.
     */
    public static MembersInjector<RewardPresenter> create(
            Provider<Application> application,
            Provider<AppRepository> dataRepository,
            Provider<UserRepository> postRepository,
            Provider<LocalDataSource2> sourceRepository,
            Provider<UserDataSource> cacheRepository,
            Provider<UserInfoRepository> walletRepository,
            Provider<QARepository> rewardRepository) {
        return new RewardPresenter_MembersInjector(application,
                dataRepository, postRepository, sourceRepository, cacheRepository, walletRepository, rewardRepository);
    }

    @Override
    public void injectMembers(RewardPresenter instance) {
        // Rejects a null target before any provider is touched, so no dependency is resolved for
        // nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base-class members come first, matching superclass-before-subclass injection order.
            BasePresenter_MembersInjector.injectMContext(instance, application);
            BasePresenter_MembersInjector.injectSetupListeners(instance);
            // The five shared repository members go through PresenterInjector helpers, which
            // receive the providers themselves rather than resolved values.
            PresenterInjector.injectAppRepository(instance, dataRepository);
            PresenterInjector.injectUserRepository(instance, postRepository);
            PresenterInjector.injectLocalDataSource2(instance, sourceRepository);
            PresenterInjector.injectUserDataSource(instance, cacheRepository);
            PresenterInjector.injectUserInfoRepository(instance, walletRepository);
            // Resolved here with get(), so each injectMembers call takes one value from
            // rewardRepository.
            instance.mQaRepository = rewardRepository.get();
        }
    }

    /**
     * Sets only mQaRepository and leaves the base and shared members untouched; it has no explicit
     * null check, so a null instance fails with a plain NullPointerException.
     */
    public static void injectRepository(RewardPresenter instance, Provider<QARepository> rewardRepository) {
        instance.mQaRepository = rewardRepository.get();
    }
}
