/*
 * Fills the three injected fields of a MessageCenterFragment from the providers given at
 * construction: the MessagePresenter into messageRepository, UserRepository2 into
 * customerRepository and LocalDataSource2 into userInfoRepository. The component obtains an
 * injector through create and calls injectMembers, while the static inject methods each set a
 * single field from a provider the caller supplies.
 */
package com.evratix.thinksnsplus.modules.home.message;

import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageCenterFragmentMembersInjector
    implements MembersInjector<MessageCenterFragment> {
  private final Provider<MessagePresenter> messageRepositoryProvider;
  private final Provider<UserRepository2> userRepository2Provider;
  private final Provider<LocalDataSource2> localDataSource2Provider;

  public MessageCenterFragmentMembersInjector(
      Provider<MessagePresenter> messageRepositoryProvider,
      Provider<UserRepository2> userRepository2Provider,
      Provider<LocalDataSource2> localDataSource2Provider) {
    // These asserts run only when assertions are enabled; without them, a null provider is stored
    // and fails later when injectMembers calls get().
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
    assert userRepository2Provider != null;
    this.userRepository2Provider = userRepository2Provider;
    assert localDataSource2Provider != null;
    this.localDataSource2Provider = localDataSource2Provider;
  }

  public static MembersInjector<MessageCenterFragment> create(
      Provider<MessagePresenter> messageRepositoryProvider,
      Provider<UserRepository2> userRepository2Provider,
      Provider<LocalDataSource2> localDataSource2Provider) {
    return new MessageCenterFragmentMembersInjector(
        messageRepositoryProvider, userRepository2Provider, localDataSource2Provider);
  }

  @Override
  public void injectMembers(MessageCenterFragment instance) {
    // Rejects a null fragment before any provider is asked, so no dependency is created for a
    // failed injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes a fresh get() on every injection, so what repeat calls return depends on
    // each provider's own scoping.
    instance.messageRepository = messageRepositoryProvider.get();
    instance.customerRepository = userRepository2Provider.get();
    instance.userInfoRepository = localDataSource2Provider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check instance for null and set only the one field
   * named.
   */
  public static void injectPresenter(
      MessageCenterFragment instance, Provider<MessagePresenter> presenterProvider) {
    instance.messageRepository = presenterProvider.get();
  }

  public static void injectRepository(
      MessageCenterFragment instance, Provider<UserRepository2> repositoryProvider) {
    instance.customerRepository = repositoryProvider.get();
  }

  public static void injectDataSource(
      MessageCenterFragment instance, Provider<LocalDataSource2> dataSourceProvider) {
    instance.userInfoRepository = dataSourceProvider.get();
  }
}
