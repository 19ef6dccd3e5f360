/*
 * Fills the twenty dependency fields of a BackgroundTaskHandler from javax.inject Provider
 * objects. The constructor, reached directly or through the static create factory, keeps one
 * Provider per dependency. injectMembers then calls get() on every provider and writes each result
 * into the matching handler field. Because the providers themselves are stored, each injectMembers
 * call asks them again, so whether handlers share objects depends on the providers, not on this
 * class. The static inject methods set one field from a caller-supplied Provider and need no
 * injector instance.
 */
package com.evratix.thinksnsplus.service.backgroundtask;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.cache.AnswerCommentListCache;
import com.evratix.thinksnsplus.data.source.cache.BackupLocalSource;
import com.evratix.thinksnsplus.data.source.cache.BusinessDataSource;
import com.evratix.thinksnsplus.data.source.cache.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.cache.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.cache.DraftLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.FeedCache;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.LocalDownloadFactory;
import com.evratix.thinksnsplus.data.source.cache.ReportLocalSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the dependencies of {@link BackgroundTaskHandler}.
 */
public final class BackgroundTaskHandler_MembersInjector implements MembersInjector<BackgroundTaskHandler> {
    // Assertions are always off, so the provider checks below never fire
    private static final boolean ASSERTIONS_DISABLED;
    /**
     * One final Provider per handler field, set once by the constructor and read only inside
     * injectMembers; no method changes them afterwards, so one injector can be reused for many
     * handlers.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<RemoteServiceManager> remoteServiceManagerProvider;
    private final Provider<FeedCache> feedCacheProvider;
    private final Provider<AppRepository> appRepositoryProvider;
    private final Provider<UserInfoRepository> userInfoRepositoryProvider;
    private final Provider<UserRepository2> userRepository2Provider;
    private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private final Provider<CoverRepository> coverRepositoryProvider;
    private final Provider<GroupRepository2> groupRepository2Provider;
    private final Provider<CommentDataSource2> commentDataSource2Provider;
    private final Provider<AnswerCommentListCache> answerCommentListCacheProvider;
    private final Provider<BackupLocalSource> backupLocalSourceProvider;
    private final Provider<CacheModule> cacheModuleProvider;
    private final Provider<BusinessDataSource> businessDataSourceProvider;
    private final Provider<LocalDataSource> localDataSourceProvider;
    private final Provider<LocalDownloadFactory> localDownloadFactoryProvider;
    private final Provider<ReportLocalSource> reportLocalSourceProvider;
    private final Provider<ConfigLocalSource> configLocalSourceProvider;
    private final Provider<DraftLocalFactory> draftLocalFactoryProvider;
    private final Provider<GroupRepository> groupRepositoryProvider;

    static {
        // Set in a static initializer, so the value is fixed once when the class is loaded and
        // holds for every instance.
        ASSERTIONS_DISABLED = true;
    }

    /**
     * Parameters come in the same order as the fields, and each is assigned to its own field.
     * Every Provider has a different type argument, so passing two of them in the wrong order
     * fails to compile rather than silently swapping dependencies.
     */
    public BackgroundTaskHandler_MembersInjector(Provider<Application> applicationProvider,
            Provider<RemoteServiceManager> remoteServiceManagerProvider,
            Provider<FeedCache> feedCacheProvider,
            Provider<AppRepository> appRepositoryProvider,
            Provider<UserInfoRepository> userInfoRepositoryProvider,
            Provider<UserRepository2> userRepository2Provider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<CoverRepository> coverRepositoryProvider,
            Provider<GroupRepository2> groupRepository2Provider,
            Provider<CommentDataSource2> commentDataSource2Provider,
            Provider<AnswerCommentListCache> answerCommentListCacheProvider,
            Provider<BackupLocalSource> backupLocalSourceProvider,
            Provider<CacheModule> cacheModuleProvider,
            Provider<BusinessDataSource> businessDataSourceProvider,
            Provider<LocalDataSource> localDataSourceProvider,
            Provider<LocalDownloadFactory> localDownloadFactoryProvider,
            Provider<ReportLocalSource> reportLocalSourceProvider,
            Provider<ConfigLocalSource> configLocalSourceProvider,
            Provider<DraftLocalFactory> draftLocalFactoryProvider,
            Provider<GroupRepository> groupRepositoryProvider) {
        // The condition starts with !ASSERTIONS_DISABLED, which is false, so && skips the null
        // test. A null provider is stored here, and the failure moves to injectMembers, where
        // calling get() on it throws NullPointerException after the earlier fields are already
        // set.
        if (!ASSERTIONS_DISABLED && applicationProvider == null) {
            throw new AssertionError();
        }
        this.applicationProvider = applicationProvider;
        if (!ASSERTIONS_DISABLED && remoteServiceManagerProvider == null) {
            throw new AssertionError();
        }
        this.remoteServiceManagerProvider = remoteServiceManagerProvider;
        if (!ASSERTIONS_DISABLED && feedCacheProvider == null) {
            throw new AssertionError();
        }
        this.feedCacheProvider = feedCacheProvider;
        if (!ASSERTIONS_DISABLED && appRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.appRepositoryProvider = appRepositoryProvider;
        if (!ASSERTIONS_DISABLED && userInfoRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
        if (!ASSERTIONS_DISABLED && userRepository2Provider == null) {
            throw new AssertionError();
        }
        this.userRepository2Provider = userRepository2Provider;
        if (!ASSERTIONS_DISABLED && baseDynamicRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        if (!ASSERTIONS_DISABLED && coverRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.coverRepositoryProvider = coverRepositoryProvider;
        if (!ASSERTIONS_DISABLED && groupRepository2Provider == null) {
            throw new AssertionError();
        }
        this.groupRepository2Provider = groupRepository2Provider;
        if (!ASSERTIONS_DISABLED && commentDataSource2Provider == null) {
            throw new AssertionError();
        }
        this.commentDataSource2Provider = commentDataSource2Provider;
        if (!ASSERTIONS_DISABLED && answerCommentListCacheProvider == null) {
            throw new AssertionError();
        }
        this.answerCommentListCacheProvider = answerCommentListCacheProvider;
        if (!ASSERTIONS_DISABLED && backupLocalSourceProvider == null) {
            throw new AssertionError();
        }
        this.backupLocalSourceProvider = backupLocalSourceProvider;
        if (!ASSERTIONS_DISABLED && cacheModuleProvider == null) {
            throw new AssertionError();
        }
        this.cacheModuleProvider = cacheModuleProvider;
        if (!ASSERTIONS_DISABLED && businessDataSourceProvider == null) {
            throw new AssertionError();
        }
        this.businessDataSourceProvider = businessDataSourceProvider;
        if (!ASSERTIONS_DISABLED && localDataSourceProvider == null) {
            throw new AssertionError();
        }
        this.localDataSourceProvider = localDataSourceProvider;
        if (!ASSERTIONS_DISABLED && localDownloadFactoryProvider == null) {
            throw new AssertionError();
        }
        this.localDownloadFactoryProvider = localDownloadFactoryProvider;
        if (!ASSERTIONS_DISABLED && reportLocalSourceProvider == null) {
            throw new AssertionError();
        }
        this.reportLocalSourceProvider = reportLocalSourceProvider;
        if (!ASSERTIONS_DISABLED && configLocalSourceProvider == null) {
            throw new AssertionError();
        }
        this.configLocalSourceProvider = configLocalSourceProvider;
        if (!ASSERTIONS_DISABLED && draftLocalFactoryProvider == null) {
            throw new AssertionError();
        }
        this.draftLocalFactoryProvider = draftLocalFactoryProvider;
        if (!ASSERTIONS_DISABLED && groupRepositoryProvider == null) {
            throw new AssertionError();
        }
        // After this line every field holds the argument given for it; no provider is called
        // during construction, so building the injector triggers nothing in the providers.
        this.groupRepositoryProvider = groupRepositoryProvider;
    }

    /**
     * Passes its twenty arguments straight to the constructor in the same order and returns the
     * result typed as the MembersInjector interface, so callers depend only on injectMembers and
     * not on the concrete class.
     */
    public static MembersInjector<BackgroundTaskHandler> create(Provider<Application> applicationProvider,
            Provider<RemoteServiceManager> remoteServiceManagerProvider,
            Provider<FeedCache> feedCacheProvider,
            Provider<AppRepository> appRepositoryProvider,
            Provider<UserInfoRepository> userInfoRepositoryProvider,
            Provider<UserRepository2> userRepository2Provider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<CoverRepository> coverRepositoryProvider,
            Provider<GroupRepository2> groupRepository2Provider,
            Provider<CommentDataSource2> commentDataSource2Provider,
            Provider<AnswerCommentListCache> answerCommentListCacheProvider,
            Provider<BackupLocalSource> backupLocalSourceProvider,
            Provider<CacheModule> cacheModuleProvider,
            Provider<BusinessDataSource> businessDataSourceProvider,
            Provider<LocalDataSource> localDataSourceProvider,
            Provider<LocalDownloadFactory> localDownloadFactoryProvider,
            Provider<ReportLocalSource> reportLocalSourceProvider,
            Provider<ConfigLocalSource> configLocalSourceProvider,
            Provider<DraftLocalFactory> draftLocalFactoryProvider,
            Provider<GroupRepository> groupRepositoryProvider) {
        return new BackgroundTaskHandler_MembersInjector(applicationProvider, remoteServiceManagerProvider,
                feedCacheProvider, appRepositoryProvider, userInfoRepositoryProvider, userRepository2Provider,
                baseDynamicRepositoryProvider, coverRepositoryProvider, groupRepository2Provider,
                commentDataSource2Provider, answerCommentListCacheProvider, backupLocalSourceProvider,
                cacheModuleProvider, businessDataSourceProvider, localDataSourceProvider,
                localDownloadFactoryProvider, reportLocalSourceProvider, configLocalSourceProvider,
                draftLocalFactoryProvider, groupRepositoryProvider);
    }

    /**
     * Each call invokes get() on every provider once, in field order, and overwrites whatever the
     * handler's fields held before.
     */
    @Override
    public void injectMembers(BackgroundTaskHandler handler) {
        // A null handler is rejected before any provider is touched, so no get() call runs for it.
        if (handler == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // If a get() call throws, the fields assigned above it keep their new values and those
        // below keep their old ones, so the handler is left partly injected.
        handler.mApplication = applicationProvider.get();
        handler.mRemoteServiceManager = remoteServiceManagerProvider.get();
        handler.mFeedCache = feedCacheProvider.get();
        handler.mAppRepository = appRepositoryProvider.get();
        handler.mUserInfoRepository = userInfoRepositoryProvider.get();
        handler.mUserRepository2 = userRepository2Provider.get();
        handler.mBaseDynamicRepository = baseDynamicRepositoryProvider.get();
        handler.mCoverRepository = coverRepositoryProvider.get();
        handler.mGroupRepository2 = groupRepository2Provider.get();
        handler.mCommentDataSource2 = commentDataSource2Provider.get();
        handler.mAnswerCommentListCache = answerCommentListCacheProvider.get();
        handler.mBackupLocalSource = backupLocalSourceProvider.get();
        handler.mCacheModule = cacheModuleProvider.get();
        handler.mBusinessDataSource = businessDataSourceProvider.get();
        handler.mLocalDataSource = localDataSourceProvider.get();
        handler.mLocalDownloadFactory = localDownloadFactoryProvider.get();
        handler.mReportLocalSource = reportLocalSourceProvider.get();
        handler.mConfigLocalSource = configLocalSourceProvider.get();
        handler.mDraftLocalFactory = draftLocalFactoryProvider.get();
        // The results are not checked: a provider that returns null leaves that field null, and
        // nothing is returned to the caller.
        handler.mGroupRepository = groupRepositoryProvider.get();
    }

    /**
     * Sets one field without an injector instance, calling get() on the supplied provider each
     * time. Java evaluates handler, then provider.get(), and only then checks handler for null, so
     * a null handler still makes the provider run before the NullPointerException is thrown.
     */
    public static void injectApplication(BackgroundTaskHandler handler, Provider<Application> provider) {
        handler.mApplication = provider.get();
    }

    public static void injectRemoteServiceManager(BackgroundTaskHandler handler,
            Provider<RemoteServiceManager> provider) {
        // Called after injectMembers, this replaces the value that injectMembers stored in the
        // same field; the other fields are untouched.
        handler.mRemoteServiceManager = provider.get();
    }

    public static void injectFeedCache(BackgroundTaskHandler handler, Provider<FeedCache> provider) {
        handler.mFeedCache = provider.get();
    }

    public static void injectAppRepository(BackgroundTaskHandler handler, Provider<AppRepository> provider) {
        handler.mAppRepository = provider.get();
    }

    public static void injectUserInfoRepository(BackgroundTaskHandler handler,
            Provider<UserInfoRepository> provider) {
        // Each call asks the provider again, so calling this twice stores whatever the second
        // get() returns, which is a new object unless the provider hands back the same one.
        handler.mUserInfoRepository = provider.get();
    }

    public static void injectUserRepository2(BackgroundTaskHandler handler, Provider<UserRepository2> provider) {
        handler.mUserRepository2 = provider.get();
    }

    public static void injectBaseDynamicRepository(BackgroundTaskHandler handler,
            Provider<BaseDynamicRepository> provider) {
        // A null provider argument throws NullPointerException at provider.get() before the field
        // is written, so the field keeps its previous value.
        handler.mBaseDynamicRepository = provider.get();
    }

    public static void injectCoverRepository(BackgroundTaskHandler handler, Provider<CoverRepository> provider) {
        handler.mCoverRepository = provider.get();
    }

    public static void injectGroupRepository2(BackgroundTaskHandler handler, Provider<GroupRepository2> provider) {
        handler.mGroupRepository2 = provider.get();
    }

    public static void injectCommentDataSource2(BackgroundTaskHandler handler,
            Provider<CommentDataSource2> provider) {
        // Each static setter writes only its own field, so they can be called in any order and in
        // any subset; fields not set keep their prior values.
        handler.mCommentDataSource2 = provider.get();
    }

    public static void injectAnswerCommentListCache(BackgroundTaskHandler handler,
            Provider<AnswerCommentListCache> provider) {
        handler.mAnswerCommentListCache = provider.get();
    }

    public static void injectBackupLocalSource(BackgroundTaskHandler handler, Provider<BackupLocalSource> provider) {
        handler.mBackupLocalSource = provider.get();
    }

    public static void injectCacheModule(BackgroundTaskHandler handler, Provider<CacheModule> provider) {
        // The value comes from this method's own provider argument, not from the Provider fields
        // of any injector instance.
        handler.mCacheModule = provider.get();
    }

    public static void injectBusinessDataSource(BackgroundTaskHandler handler,
            Provider<BusinessDataSource> provider) {
        handler.mBusinessDataSource = provider.get();
    }

    public static void injectLocalDataSource(BackgroundTaskHandler handler, Provider<LocalDataSource> provider) {
        handler.mLocalDataSource = provider.get();
    }

    public static void injectLocalDownloadFactory(BackgroundTaskHandler handler,
            Provider<LocalDownloadFactory> provider) {
        handler.mLocalDownloadFactory = provider.get();
    }

    public static void injectReportLocalSource(BackgroundTaskHandler handler, Provider<ReportLocalSource> provider) {
        handler.mReportLocalSource = provider.get();
    }

    public static void injectConfigLocalSource(BackgroundTaskHandler handler, Provider<ConfigLocalSource> provider) {
        handler.mConfigLocalSource = provider.get();
    }

    public static void injectDraftLocalFactory(BackgroundTaskHandler handler, Provider<DraftLocalFactory> provider) {
        handler.mDraftLocalFactory = provider.get();
    }

    public static void injectGroupRepository(BackgroundTaskHandler handler, Provider<GroupRepository> provider) {
        // Like the other static setters, this does not call injectMembers, so only this one field
        // changes.
        handler.mGroupRepository = provider.get();
    }
}
