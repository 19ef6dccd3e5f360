/*
 * Fills the injectable fields of a DynamicCommentTopPresenter from seven providers that the
 * component passes to create. Construction only stores the providers. injectMembers null-checks
 * the target, sets the base-presenter context, calls the listener setup hook, then sets the auth,
 * comment and system repositories and the two DAOs through the shared helpers. Last, it assigns
 * baseDynamicRepository directly. Each provider is asked for a value once per call, so sharing
 * between presenters depends on the providers' scoping.
 */
package dynamic.topcomment.injection;

import android.app.Application;

import app.di.component.BasePresenterInjections;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DynamicCommentTopPresenter_MembersInjector implements MembersInjector<DynamicCommentTopPresenter> {

    /**
     * Stored as providers, so nothing is resolved or null-checked until injectMembers runs.
     */
    private final Provider<Application> context;
    private final Provider<AuthRepository2> authRepository ;
    private final Provider<CommentRepository> commentRepository;
    private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDao;
    private final Provider<WalletBeanGreenDao> walletBeanGreenDao;
    private final Provider<SystemRepository> systemRepository;
    private final Provider<BaseDynamicRepository> baseDynamicRepository;

    public DynamicCommentTopPresenter_MembersInjector(Provider<Application> mContextProvider, Provider<AuthRepository2> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider, Provider<SystemRepository> mSystemRepositoryProvider, Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
        context = mContextProvider;
        authRepository = mAuthRepositoryProvider;
        commentRepository = mCommentRepositoryProvider;
        userInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider;
        walletBeanGreenDao = mWalletBeanGreenDaoProvider;
        systemRepository = mSystemRepositoryProvider;
        baseDynamicRepository = mBaseDynamicRepositoryProvider;

    }

    /**
     * Called by the component with providers in exactly this parameter order.
     */
    public static MembersInjector<DynamicCommentTopPresenter> create(Provider<Application> mContextProvider, Provider<AuthRepository2> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider, Provider<SystemRepository> mSystemRepositoryProvider, Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
        return new DynamicCommentTopPresenter_MembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mBaseDynamicRepositoryProvider);
    }
    /**
     * Sets baseDynamicRepository alone, matching the final step of injectMembers, without touching
     * the base-presenter fields.
     */
    public static void injectBaseDynamicRepository(DynamicCommentTopPresenter instance, Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
        instance.baseDynamicRepository = mBaseDynamicRepositoryProvider.get();
    }

    @Override
    public void injectMembers(DynamicCommentTopPresenter instance) {
        // A null presenter fails here with this message before any provider's get() is called.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BasePresenter_MembersInjector.injectMContext(instance, context);
        // Takes no provider. It runs once the context is set but before the repositories and DAOs
        // are, so reordering changes what the presenter holds when it runs.
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        BasePresenterInjections.injectMAuthRepository(instance, authRepository);
        BasePresenterInjections.injectMCommentRepository(instance, commentRepository);
        BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, userInfoBeanGreenDao);
        BasePresenterInjections.injectMWalletBeanGreenDao(instance, walletBeanGreenDao);
        BasePresenterInjections.injectMSystemRepository(instance, systemRepository);
        // Assigned directly, so the field must stay visible to this class; making it private stops
        // this from compiling.
        instance.baseDynamicRepository = baseDynamicRepository.get();
    }
}
