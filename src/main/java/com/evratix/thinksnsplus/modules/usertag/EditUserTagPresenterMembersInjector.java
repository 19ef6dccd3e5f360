/*
 * Sets the dependencies of an EditUserTagPresenter after it has been constructed. The five
 * providers arrive through create or the constructor. injectDependencies first runs the
 * BasePresenter injection for the context and the listener setup. It then calls get on each of the
 * four repository and currency providers and assigns the results directly to the presenter's
 * fields. Each static inject method sets one of those fields from a given provider on its own.
 */
package com.evratix.thinksnsplus.modules.usertag;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyLocalSource;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserTagPresenterMembersInjector implements MembersInjector<EditUserTagPresenter> {
    /**
     * Initialized to true, so the constructor's null checks are skipped and every provider is kept
     * as passed.
     */
    private static final boolean assertionsOff = true;
    private final Provider<Application> context;
    private final Provider<UserInfoRepository> repositoryProvider;

    private final Provider<UserRepository2> userRepositoryProvider;

    private final Provider<CurrencyLocalSource> currencyLocalSourceProvider;

    private final Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;

    /**
     * The parameter order is Application, UserInfoRepository, UserRepository2,
     * CurrencyLocalSource, CurrencyDataSourceModule, and create forwards the providers in the same
     * order.
     */
    public EditUserTagPresenterMembersInjector(
            Provider<Application> context,
            Provider<UserInfoRepository> repositoryProvider,
            Provider<UserRepository2> userRepositoryProvider,
            Provider<CurrencyLocalSource> currencyLocalSourceProvider,
            Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider) {
        if (!assertionsOff && context == null) {
            throw new AssertionError();
        }
        this.context = context;
        if (!assertionsOff && repositoryProvider == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
        if (!assertionsOff && userRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.userRepositoryProvider = userRepositoryProvider;
        if (!assertionsOff && currencyLocalSourceProvider == null) {
            throw new AssertionError();
        }
        this.currencyLocalSourceProvider = currencyLocalSourceProvider;
        if (!assertionsOff && currencyDataSourceModuleProvider == null) {
            throw new AssertionError();
        }
        this.currencyDataSourceModuleProvider = currencyDataSourceModuleProvider;
    }

    public static MembersInjector<EditUserTagPresenter> create(Provider<Application> context,
                                                 Provider<UserInfoRepository> repositoryProvider,
                                                 Provider<UserRepository2> userRepositoryProvider,
                                                 Provider<CurrencyLocalSource> currencyLocalSourceProvider,
                                                 Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider
    ) {
        return new EditUserTagPresenterMembersInjector(
                context, repositoryProvider, userRepositoryProvider, currencyLocalSourceProvider,
                currencyDataSourceModuleProvider);
    }


    @Override
    public void injectMembers(EditUserTagPresenter instance) {
        injectDependencies(instance);
    }

    public void injectDependencies(EditUserTagPresenter instance) {
        // A null presenter throws NullPointerException before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base presenter state comes first: the context comes from the Application provider, and
        // injectSetupListeners runs before this class sets its own fields.
        BasePresenter_MembersInjector.injectMContext(instance, context);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        // Each field takes the result of one get call per injection, so a second
        // injectDependencies on the same presenter overwrites all four fields with new get
        // results. These direct assignments require the presenter fields to stay visible within
        // this package.
        instance.userInfoRepository = repositoryProvider.get();
        instance.userRepository = userRepositoryProvider.get();
        instance.currencyLocalSource = currencyLocalSourceProvider.get();
        instance.currencyDataSourceModule = currencyDataSourceModuleProvider.get();

    }

    /**
     * Sets only userInfoRepository. There is no null check, so a null instance throws
     * NullPointerException at the assignment.
     */
    public static void injectRepository(EditUserTagPresenter instance,
                                        Provider<UserInfoRepository> repositoryProvider) {
        instance.userInfoRepository = repositoryProvider.get();
    }

    /**
     * Same pattern as injectRepository, for the userRepository field only.
     */
    public static void injectUserRepository(EditUserTagPresenter instance,
                                Provider<UserRepository2> repositoryProvider) {
        instance.userRepository = repositoryProvider.get();
    }

    /**
     * Same pattern, for the currencyLocalSource field only.
     */
    public static void injectCurrencyLocalSource(EditUserTagPresenter instance,
                                Provider<CurrencyLocalSource> repositoryProvider) {
        instance.currencyLocalSource = repositoryProvider.get();
    }

    /**
     * Same pattern, for the currencyDataSourceModule field only.
     */
    public static void injectCurrencyDataSourceModule(EditUserTagPresenter instance,
                                Provider<CurrencyDataSourceModule> repositoryProvider) {
        instance.currencyDataSourceModule = repositoryProvider.get();
    }
}
