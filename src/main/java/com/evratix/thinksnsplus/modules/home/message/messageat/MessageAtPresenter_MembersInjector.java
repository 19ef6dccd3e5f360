/*
 * Fills the injectable fields of a MessageAtPresenter from nine providers kept since construction.
 * The constructor, or create, stores the providers. injectMembers forwards to injectPresenter,
 * which first sets the base presenter's context and runs the listener setup. It then hands five
 * providers to PresenterInjector helpers, and last calls get() on the other three and assigns the
 * presenter's own fields. Each of the three static inject methods sets one of those own fields
 * from a provider the caller supplies.
 */
package com.evratix.thinksnsplus.modules.home.message.messageat;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository3;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageAtPresenter_MembersInjector
        implements MembersInjector<MessageAtPresenter> {
    /**
     * Because this is true before any instance exists, a null provider is stored as given; for the
     * three providers read directly in injectPresenter, that null then throws NullPointerException
     * at get() time.
     */
    private static final boolean $assertionsOff;
    private final Provider<Application> application;

    private final Provider<AppRepository> baseRepository;

    private final Provider<LocalDataSource2> dataSource;

    /**
     * Field names do not follow the provider types: userRepository holds the UserDataSource
     * provider, fileRepository the UserRepository one, commentRepository the UserInfoRepository
     * one, dynamicRepository the CommentRepository3 one and messageRepository the UserRepository2
     * one.
     */
    private final Provider<UserDataSource> userRepository;

    private final Provider<UserRepository> fileRepository;

    private final Provider<UserInfoRepository> commentRepository;

    private final Provider<CommentRepository3> dynamicRepository;

    private final Provider<UserRepository2> messageRepository;

    private final Provider<BaseDynamicRepository> baseDynamicRepository;

    static {
        // Always true, so the provider null checks never fire
        $assertionsOff = true;
    }

    /**
     * Parameters come in a different order from the field declarations (fileRepository third,
     * dataSource fourth), so callers must follow this signature. All nine Provider types differ,
     * so a swapped argument fails to compile rather than mixing values.
     */
    public MessageAtPresenter_MembersInjector(Provider<Application> application, Provider<AppRepository> baseRepository, Provider<UserRepository> fileRepository, Provider<LocalDataSource2> dataSource, Provider<UserDataSource> userRepository, Provider<UserInfoRepository> commentRepository, Provider<UserRepository2> messageRepository, Provider<CommentRepository3> dynamicRepository, Provider<BaseDynamicRepository> baseDynamicRepository) {
        assert application != null || $assertionsOff;
        this.application = application;
        assert baseRepository != null || $assertionsOff;
        this.baseRepository = baseRepository;
        assert fileRepository != null || $assertionsOff;
        this.fileRepository = fileRepository;
        assert dataSource != null || $assertionsOff;
        this.dataSource = dataSource;
        assert userRepository != null || $assertionsOff;
        this.userRepository = userRepository;
        assert commentRepository != null || $assertionsOff;
        this.commentRepository = commentRepository;
        assert messageRepository != null || $assertionsOff;
        this.messageRepository = messageRepository;
        assert dynamicRepository != null || $assertionsOff;
        this.dynamicRepository = dynamicRepository;
        assert baseDynamicRepository != null || $assertionsOff;
        this.baseDynamicRepository = baseDynamicRepository;
    }

    /**
     * Dagger's MembersInjector entry point; all the work is in injectPresenter, so both calls give
     * the same result.
     */
    @Override
    public void injectMembers(MessageAtPresenter instance) {
        injectPresenter(instance);
    }

    /**
     * Same parameter order as the constructor; each call builds a new injector.
     */
    public static MembersInjector<MessageAtPresenter> create(Provider<Application> application, Provider<AppRepository> baseRepository, Provider<UserRepository> fileRepository, Provider<LocalDataSource2> dataSource, Provider<UserDataSource> userRepository, Provider<UserInfoRepository> commentRepository, Provider<UserRepository2> messageRepository, Provider<CommentRepository3> dynamicRepository, Provider<BaseDynamicRepository> baseDynamicRepository) {
        return new MessageAtPresenter_MembersInjector(application, baseRepository, fileRepository, dataSource, userRepository, commentRepository, messageRepository, dynamicRepository, baseDynamicRepository);
    }

    /**
     * Fixed order: base presenter fields first (the context, then the listener setup, which takes
     * no provider), then the PresenterInjector fields, then the presenter's own three fields.
     * Every call runs get() on each provider again, so whether presenters share repository
     * instances depends on how those providers are scoped.
     */
    public void injectPresenter(MessageAtPresenter instance) {
        // A null instance throws here, before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BasePresenter_MembersInjector.injectMContext(instance, this.application);
            BasePresenter_MembersInjector.injectSetupListeners(instance);
            PresenterInjector.injectAppRepository(instance, this.baseRepository);
            PresenterInjector.injectUserRepository(instance, this.fileRepository);
            PresenterInjector.injectLocalDataSource2(instance, this.dataSource);
            PresenterInjector.injectUserDataSource(instance, this.userRepository);
            PresenterInjector.injectUserInfoRepository(instance, this.commentRepository);
            instance.messageRepository = this.messageRepository.get();
            instance.dynamicRepository = this.dynamicRepository.get();
            instance.baseDynamicRepository = this.baseDynamicRepository.get();
        }
    }


    /**
     * Unlike injectPresenter, these static setters do no null check, so a null instance fails on
     * the field write with a plain NullPointerException.
     */
    public static void injectMessageRepository(MessageAtPresenter instance, Provider<UserRepository2> messageRepositoryProvider) {
        instance.messageRepository = messageRepositoryProvider.get();
    }

    public static void injectDynamicRepository(MessageAtPresenter instance, Provider<CommentRepository3> dynamicRepositoryProvider) {
        instance.dynamicRepository = dynamicRepositoryProvider.get();
    }

    public static void injectBaseDynamicRepository(MessageAtPresenter instance, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
        instance.baseDynamicRepository = baseDynamicRepositoryProvider.get();
    }
}
