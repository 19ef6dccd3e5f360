/*
 * Wires the search-history screen's object graph. The Builder collects a
 * SearchHistoryPresenterModule and an AppComponent, and initialize turns them into a chain of
 * providers that ends in a members injector for SearchHistoryFragment. Application and
 * RemoteServiceManager come from the AppComponent, the GreenDao providers are built from the
 * application provider, and those DAO providers feed the repositories, which in turn feed the
 * presenter's members injector. Every provider is created once, inside initialize, and the order
 * of assignments matters because each factory stores the provider references handed to it.
 */
package searchhistory.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.search.history.SearchHistoryComponent;
import com.evratix.thinksnsplus.modules.search.history.SearchHistoryContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.SearchHistoryBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.local.SearchHistoryDataProvider;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.ApiServiceProvider;
import app.di.factory.ApiServiceFactory;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.factory.UserInfoRepository2_MembersInjector;

import javax.inject.Provider;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;

/**
 * Only Builder.build constructs this class, through its private constructor, and initialize is the
 * only place the provider fields are assigned.
 */
@SuppressWarnings({
		"unchecked", 
		"rawtypes",
		"PMD"
})
public final class DaggerSearchHistoryComponent implements SearchHistoryComponent {

	// Holds the members injector for AuthRepository2, built from the application provider and
	// every DAO provider assigned before it in initialize; it becomes the first argument of
	// AuthRepositoryFactory.
	private MembersInjector<AuthRepository2> searchDataSourceProvider;

	// Supplies the Application from the AppComponent and is passed to each DAO factory below.
	private Provider<Application> application;

	// Supplies DynamicBeanGreenDao; both the AuthRepository2 injector and the UserInfoRepository2
	// injector share it.
	private Provider<DynamicBeanGreenDao> eventBusProvider;

	private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

	private Provider<TopDynamicBeanGreenDao> topDynamicBeanGreenDaoProvider;

	private Provider<DynamicDetailBeanGreenDao> dynamicCommentBeanGreenDaoProvider;

	private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

	private Provider<DynamicCommentBeanGreenDao> dynamicToolBeanGreenDaoProvider;

	private Provider<DigedBeanGreenDao> dynamicDigBeanGreenDaoProvider;

	private Provider<CommentedBeanGreenDao> configFactoryProvider;

	private Provider<SystemConversationBeanGreenDao> systemConfigBeanGreenDaoProvider;

	private Provider<GroupInfoBeanGreenDao> groupInfoBeanGreenDaoProvider;

	private Provider<RechargeSuccessBeanGreenDao> questionBeanGreenDaoProvider;

	private Provider<InfoListDataBeanGreenDao> infoListBeanGreenDaoProvider;

	private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

	private Provider<QAPublishBeanGreenDao> musicAlbumBeanGreenDaoProvider;

	private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

	private Provider<UserTagBeanGreenDao> topicListBeanGreenDaoProvider;

	private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

	// This DAO alone gets a real members injector: CirclePostListBeanGreenDao receives the circle
	// post comment DAO provider after construction, while every other DAO here uses
	// MembersInjectors.noOp().
	private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;

	private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

	private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

	private Provider<MusicAlbumListBeanGreenDao> goodsBeanGreenDaoProvider;

	private Provider<PostDraftBeanGreenDao> knowledgeBeanGreenDaoProvider;

	private Provider<InfoDraftBeanGreenDao> followFansBeanGreenDaoProvider;

	// Supplies RemoteServiceManager from the AppComponent; the repository factories take it
	// directly, and serviceManagerProvider wraps it to produce ApiServiceProvider.
	private Provider<RemoteServiceManager> serviceManager;

	private Provider<AuthRepository2> searchRepository;

	private MembersInjector<UserInfoRepository2> userInfoRepositoryMembersInjector;

	private Provider<ApiServiceProvider> serviceManagerProvider;

	private Provider<UserInfoRepository2> userInfoRepositoryProvider;

	private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

	private Provider<CommentRepository> commentRepositoryProvider;

	private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

	private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

	private Provider<SystemRepository> systemRepositoryProvider;

	private MembersInjector<SearchHistoryPresenter> searchHistoryPresenterMembersInjector;

	// Reads the view from the SearchHistoryPresenterModule given to the Builder.
	private Provider<SearchHistoryContract.View> rootViewProvider;

	private Provider<SearchHistoryPresenter> searchHistoryPresenterProvider;

	private Provider<SearchHistoryBeanGreenDao> searchHistoryBeanGreenDaoProvider;

	private MembersInjector<SearchHistoryFragment> searchHistoryMembersInjector;

	// Private, so construction always goes through Builder.build, which has already checked that
	// both dependencies are non-null before initialize reads them.
	private DaggerSearchHistoryComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	// Runs top to bottom, and each create call stores the provider references it receives. A
	// provider must therefore be assigned before any later line that passes it on; moving a line
	// above its dependency would hand that factory a null reference. initialize itself calls no
	// get().
	private void initialize(final Builder builder) {
		// Copies builder.appComponent once when this factory is built; get() asks the AppComponent
		// again on every call and throws NullPointerException with the given message if it returns
		// null.
		this.application = new Factory<Application>() {
			private final AppComponent appComponent;
			{
				this.appComponent = builder.appComponent;
			}
	
			@Override
			public Application get() {
				return Preconditions.checkNotNull(appComponent.Application(),
					"Cannot return null from a non-@Nullable component method");
			}
		};
		// Each DAO provider is built from the application provider with MembersInjectors.noOp(),
		// so nothing is injected into the DAO after construction. None is wrapped in a caching
		// provider here, so whether instances are reused depends on each factory.
		this.eventBusProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
		this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), application);
		this.topDynamicBeanGreenDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
		this.dynamicCommentBeanGreenDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
		this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
		this.dynamicToolBeanGreenDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
		this.dynamicDigBeanGreenDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
		this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
		this.systemConfigBeanGreenDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
		this.groupInfoBeanGreenDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
		this.questionBeanGreenDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
		this.infoListBeanGreenDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
		this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
		this.musicAlbumBeanGreenDaoProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
		this.answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
		this.topicListBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
		this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
		// Has to follow the circle post comment DAO assignment above, because this injector
		// captures that provider.
		this.circlePostListBeanGreenDaoMembersInjector =
				CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
		this.circlePostListBeanGreenDaoProvider =
				CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoMembersInjector, application);
		this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), application);
		this.goodsBeanGreenDaoProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
		this.knowledgeBeanGreenDaoProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
		this.followFansBeanGreenDaoProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
		// Takes every DAO provider assigned above, including circlePostListBeanGreenDaoProvider,
		// so it has to come after the last of those assignments.
		this.searchDataSourceProvider = DynamicBeanMembersInjector.create(application, eventBusProvider, dynamicDetailBeanV2GreenDaoProvider, topDynamicBeanGreenDaoProvider, dynamicCommentBeanGreenDaoProvider, executorFactoryProvider, dynamicToolBeanGreenDaoProvider, dynamicDigBeanGreenDaoProvider, configFactoryProvider, systemConfigBeanGreenDaoProvider, groupInfoBeanGreenDaoProvider, questionBeanGreenDaoProvider, infoListBeanGreenDaoProvider, userInfoBeanGreenDaoProvider, musicAlbumBeanGreenDaoProvider, answerDigDaoFactoryProvider, topicListBeanGreenDaoProvider, circlePostListBeanGreenDaoProvider, circlePostCommentBeanGreenDaoProvider, circleInfoGreenDaoProvider, goodsBeanGreenDaoProvider, knowledgeBeanGreenDaoProvider, followFansBeanGreenDaoProvider);
		// Follows the same pattern as application: it copies builder.appComponent once, then
		// fetches and null-checks serviceManager() on each get().
		this.serviceManager = new Factory<RemoteServiceManager>() {
			private final AppComponent appComponent;
			{
				this.appComponent = builder.appComponent;
			}
	
			@Override
			public RemoteServiceManager get() {
				return Preconditions.checkNotNull(appComponent.serviceManager(),
					"Cannot return null from a non-@Nullable component method");
			}
		};
		// searchRepository supplies AuthRepository2 by pairing the members injector above with the
		// remote service manager; the UserInfoRepository2 injector and the presenter injector both
		// reuse it.
		this.searchRepository = AuthRepositoryFactory.create(searchDataSourceProvider, serviceManager);
		this.serviceManagerProvider = ApiServiceFactory.create(serviceManager);
		// UserInfoRepository2 needs searchRepository and serviceManagerProvider, so both must be
		// assigned first. CommentRepository then depends on userInfoRepositoryProvider, which
		// gives the chain AuthRepository2, then UserInfoRepository2, then CommentRepository.
		this.userInfoRepositoryMembersInjector = UserInfoRepository2_MembersInjector.create(userInfoBeanGreenDaoProvider, eventBusProvider, searchRepository, application, serviceManagerProvider);
		this.userInfoRepositoryProvider = UserInfoRepositoryFactory.create(userInfoRepositoryMembersInjector, serviceManager);
		this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
		this.commentRepositoryProvider = CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManager);
		// Only the presenter injector uses the wallet DAO, so this line only has to come before
		// that injector.
		this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
		this.systemRepositoryMembersInjector = SystemRepository_MembersInjector.create(userInfoBeanGreenDaoProvider, systemConfigBeanGreenDaoProvider);
		this.systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManager, application);
		// Gathers the repositories and DAOs for field injection into the presenter; all six
		// providers passed here must already be assigned.
		this.searchHistoryPresenterMembersInjector = SearchHistoryPresenterMembersInjectorFactory.create(application, searchRepository, commentRepositoryProvider, userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider);
		// Reads builder.searchHistoryPresenterModule, which build() has checked is non-null; a
		// null view inside the module is only caught when get() is called.
		this.rootViewProvider = SearchHistoryViewFactory.create(builder.searchHistoryPresenterModule);
		this.searchHistoryBeanGreenDaoProvider = SearchHistoryDataProvider.create(MembersInjectors.noOp(), application);
		// Each get() builds a new presenter from the view and the search-history DAO and then runs
		// the presenter injector on it, so every inject call yields a fresh presenter.
		this.searchHistoryPresenterProvider = SearchHistoryPresenterFactory.create(searchHistoryPresenterMembersInjector, rootViewProvider, searchHistoryBeanGreenDaoProvider);
		this.searchHistoryMembersInjector =
				SearchHistoryPresenterMembersInjector.create(searchHistoryPresenterProvider);
	}

	// Sets the fragment's presenter field and throws NullPointerException for a null fragment;
	// calling it twice replaces the presenter with a newly built one.
	@Override
	public void inject(SearchHistoryFragment injectData) {
		searchHistoryMembersInjector.injectMembers(injectData);
	}

	// Both setters must be called before build(). Each setter rejects null at once, and build()
	// throws IllegalStateException naming the dependency that is still unset, checking the module
	// first.
	public static final class Builder {
		private SearchHistoryPresenterModule searchHistoryPresenterModule;

		private AppComponent appComponent;

		private Builder() {}

		public SearchHistoryComponent build() {
			if (searchHistoryPresenterModule == null) {
				throw new IllegalStateException(SearchHistoryPresenterModule.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			// initialize copies the module and AppComponent references out of this Builder, so
			// setters called after build() do not reach the component.
			return new DaggerSearchHistoryComponent(this);
		}

		public Builder searchHistoryPresenterModule(
				SearchHistoryPresenterModule searchHistoryPresenterModule) {
			this.searchHistoryPresenterModule = Preconditions.checkNotNull(searchHistoryPresenterModule);
			return this;
		}

		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}

	}

}
