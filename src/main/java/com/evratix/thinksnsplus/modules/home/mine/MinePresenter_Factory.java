/*
 * Builds a MinePresenter whenever the object graph asks for one. The constructor stores a members
 * injector plus one provider for each presenter constructor argument. Each get() pulls fresh
 * values from the four providers, constructs the presenter, then runs field injection on it before
 * returning. Nothing is cached between calls, so every get() constructs a new presenter.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import com.evratix.thinksnsplus.data.source.local.MineSourceFactory;
import com.evratix.thinksnsplus.data.source.local.MineSourceProviderFactory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
    /**
     * The static block sets this to true, so every null check in the constructor short-circuits
     * and never throws; a null provider is only noticed when createPresenter() dereferences it.
     */
    private static final boolean assertionsDisabled;
    private final MembersInjector<MinePresenter> membersInjector;
    private final Provider<MineSourceFactory> userRepository;
    private final Provider<UserRepository2> dataRepository;
    private final Provider<MineSourceProviderFactory> dataSource;
    private final Provider<MineContract.View> view;

    @Override
    public MinePresenter get() {
        return createPresenter();
    }

    /**
     * The parameters run view, MineSourceFactory, UserRepository2, MineSourceProviderFactory,
     * which differs from the field declaration order; create() forwards its arguments in this same
     * order.
     */
    public MinePresenter_Factory(MembersInjector<MinePresenter> membersInjector, Provider<MineContract.View> view, Provider<MineSourceFactory> userRepository, Provider<UserRepository2> dataRepository, Provider<MineSourceProviderFactory> dataSource) {
        if (!assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
        if (!assertionsDisabled && view == null) {
            throw new AssertionError();
        }
        this.view = view;
        if (!assertionsDisabled && userRepository == null) {
            throw new AssertionError();
        }
        this.userRepository = userRepository;
        if (!assertionsDisabled && dataRepository == null) {
            throw new AssertionError();
        }
        this.dataRepository = dataRepository;
        if (!assertionsDisabled && dataSource == null) {
            throw new AssertionError();
        }
        this.dataSource = dataSource;
    }

    public MinePresenter createPresenter() {
        // The providers must be read in the order MinePresenter's constructor expects. Field
        // injection runs only after the constructor returns, so injected fields are still unset
        // while the constructor body runs.
        return MembersInjectors.injectMembers(this.membersInjector, new MinePresenter(this.view.get(), this.userRepository.get(), this.dataRepository.get(), this.dataSource.get()));
    }

    /**
     * Static entry point for the component to wire this factory; it forwards straight to the
     * constructor and adds no behaviour.
     */
    public static Factory<MinePresenter> create(MembersInjector<MinePresenter> membersInjector, Provider<MineContract.View> view, Provider<MineSourceFactory> userRepository, Provider<UserRepository2> dataRepository, Provider<MineSourceProviderFactory> dataSource) {
        return new MinePresenter_Factory(membersInjector, view, userRepository, dataRepository, dataSource);
    }

    static {
        assertionsDisabled = true;
    }
}
