/*
 * Fills the injectable fields of a MembersPresenter from seven providers stored at construction.
 * injectMembers rejects a null target, then sets the context and runs listener setup through the
 * base presenter helpers, assigns the auth, comment, user-info DAO, wallet DAO and system
 * dependencies through BasePresenterInjections, and sets the circle repository last through the
 * static helper here. DaggerMembersComponent builds one of these and hands it to
 * MembersPresenter_Factory, which applies it to every new presenter.
 */
package app.circle.members;

import android.app.Application;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.modules.circle.manager.members.MembersPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MembersPresenter_MembersInjector implements MembersInjector<MembersPresenter> {
    private final Provider<AuthRepository2> authRepositoryProvider;
    private final Provider<BaseCircleRepository> circleRepositoryProvider;
    private final Provider<Application> contextProvider;
    private final Provider<CommentRepository> commentRepositoryProvider;
    private final Provider<SystemRepository> systemRepositoryProvider;
    private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
    private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

    /**
     * The parameters are positional: provider through provider7 are context, auth, comment,
     * user-info DAO, wallet DAO, system and circle; the fields above are declared in a different
     * order, so the mapping lives only in these assignments.
     */
    public MembersPresenter_MembersInjector(Provider<Application> provider, Provider<AuthRepository2> provider2, Provider<CommentRepository> provider3, Provider<UserInfoBeanGreenDao> provider4, Provider<WalletBeanGreenDao> provider5, Provider<SystemRepository> provider6, Provider<BaseCircleRepository> provider7) {
        this.contextProvider = provider;
        this.authRepositoryProvider = provider2;
        this.commentRepositoryProvider = provider3;
        this.userInfoBeanGreenDaoProvider = provider4;
        this.walletBeanGreenDaoProvider = provider5;
        this.systemRepositoryProvider = provider6;
        this.circleRepositoryProvider = provider7;
    }

    public static MembersInjector<MembersPresenter> create(Provider<Application> provider, Provider<AuthRepository2> provider2, Provider<CommentRepository> provider3, Provider<UserInfoBeanGreenDao> provider4, Provider<WalletBeanGreenDao> provider5, Provider<SystemRepository> provider6, Provider<BaseCircleRepository> provider7) {
        return new MembersPresenter_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Public and static so it can be used on its own; it calls get() once per presenter and stores
     * the result directly in mCircleRepository, null included.
     */
    public static void injectMCircleRepository(MembersPresenter membersPresenter, Provider<BaseCircleRepository> provider) {
        membersPresenter.mCircleRepository = provider.get();
    }

    @Override
    public void injectMembers(MembersPresenter membersPresenter) {
        // A null presenter fails here with this message, before any provider is touched.
        Objects.requireNonNull(membersPresenter, "Cannot inject members into a null reference");
        BasePresenter_MembersInjector.injectMContext(membersPresenter, this.contextProvider);
        // Runs after the context step and before every repository assignment below, so at that
        // moment this injector has only applied the context.
        BasePresenter_MembersInjector.injectSetupListeners(membersPresenter);
        BasePresenterInjections.injectAuthRepository(membersPresenter, this.authRepositoryProvider);
        BasePresenterInjections.injectCommentRepository(membersPresenter, this.commentRepositoryProvider);
        BasePresenterInjections.injectUserInfoBeanGreenDao(membersPresenter, this.userInfoBeanGreenDaoProvider);
        BasePresenterInjections.injectWalletBeanGreenDao(membersPresenter, this.walletBeanGreenDaoProvider);
        BasePresenterInjections.injectSystemRepository(membersPresenter, this.systemRepositoryProvider);
        // Assigned last, after all the shared base fields are in place.
        injectMCircleRepository(membersPresenter, this.circleRepositoryProvider);
    }
}
