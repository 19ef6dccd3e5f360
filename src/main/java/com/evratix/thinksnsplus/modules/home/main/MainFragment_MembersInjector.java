/*
 * Fills a MainFragment's four dependency fields from the providers passed in. The constructor, or
 * the create factory that just calls it, stores one provider per field. Each injectMembers call
 * then reads every provider once and assigns the results to the fragment's fields. The static
 * inject methods each set a single field from a provider passed on the spot, without using any
 * stored provider.
 */
package com.evratix.thinksnsplus.modules.home.main;

import com.evratix.thinksnsplus.data.source.store.LocalSource;
import com.evratix.thinksnsplus.data.source.store.RemoteSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.FeedRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
	  private final Provider<AppRepository> repositoryProvider;

	  private final Provider<LocalSource> localSourceProvider;

	  private final Provider<RemoteSource> remoteSourceProvider;

	  private final Provider<FeedRepository> feedRepositoryProvider;

	  public MainFragment_MembersInjector(
			  Provider<AppRepository> repositoryProvider,
			  Provider<LocalSource> localSourceProvider,
			  Provider<RemoteSource> remoteSourceProvider,
			  Provider<FeedRepository> feedRepositoryProvider) {
		  // These asserts only run when assertions are enabled; otherwise a null provider is
		  // stored and fails later, when get() is called on it.
		  assert repositoryProvider != null;
		  this.repositoryProvider = repositoryProvider;
		  assert localSourceProvider != null;
		  this.localSourceProvider = localSourceProvider;
		  assert remoteSourceProvider != null;
		  this.remoteSourceProvider = remoteSourceProvider;
		  assert feedRepositoryProvider != null;
		  this.feedRepositoryProvider = feedRepositoryProvider;
	  }

	  public static MembersInjector<MainFragment> create(
			  Provider<AppRepository> repositoryProvider,
			  Provider<LocalSource> localSourceProvider,
			  Provider<RemoteSource> remoteSourceProvider,
			  Provider<FeedRepository> feedRepositoryProvider) {
		  return new MainFragment_MembersInjector(
				  repositoryProvider, localSourceProvider, remoteSourceProvider, feedRepositoryProvider);
	  }

	  @Override
	  public void injectMembers(MainFragment instance) {
		  // A null fragment is rejected with a NullPointerException before any provider is read,
		  // so no provider work is done.
		  if (instance == null) {
			  throw new NullPointerException("Cannot inject members into a null reference");
		  } else {
			  // Each provider's get() is called once per injection, in field order: repository,
			  // local source, remote source, then feed repository.
			  instance.repository = repositoryProvider.get();
			  instance.localSource = localSourceProvider.get();
			  instance.remoteSource = remoteSourceProvider.get();
			  instance.feedRepository = feedRepositoryProvider.get();
		  }
	  }

	  /**
	   * There is no null check here, so a null instance or provider throws a NullPointerException
	   * at the assignment or at the get() call.
	   */
	  public static void injectRepository(MainFragment instance, Provider<AppRepository> repositoryProvider) {
		  instance.repository = repositoryProvider.get();
	  }

	  public static void injectLocalSource(MainFragment instance, Provider<LocalSource> localSourceProvider) {
		  instance.localSource = localSourceProvider.get();
	  }

	  public static void injectRemoteSource(MainFragment instance, Provider<RemoteSource> remoteSourceProvider) {
		  instance.remoteSource = remoteSourceProvider.get();
	  }

	  public static void injectFeedRepository(MainFragment instance, Provider<FeedRepository> feedRepositoryProvider) {
		  instance.feedRepository = feedRepositoryProvider.get();
	  }
	}
