/*
 * Sets the presenter, conversation repository and local data source on a
 * BaseMessageConversationFragment from three providers. create wraps the providers in an injector
 * for any P and T. injectMembers refuses a null fragment and then assigns all three fields. The
 * static inject methods each assign one field from a provider given at call time.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type parameters only carry the fragment's generic shape; none of the providers is generic.
 * The presenter always comes from a MessageConversationPresenter provider, whatever P is.
 */
public final class BaseMessageConversationFragment_MembersInjector<
        P extends MessageConversationContract.Presenter<T>, T extends MessageItemBeanV2>
    implements MembersInjector<BaseMessageConversationFragment<P, T>> {
  private final Provider<MessageConversationPresenter> presenterProvider;

  private final Provider<UserRepository2> conversationRepositoryProvider;

  private final Provider<LocalDataSource2> dataSourceProvider;

  public BaseMessageConversationFragment_MembersInjector(
      Provider<MessageConversationPresenter> presenterProvider,
      Provider<UserRepository2> conversationRepositoryProvider,
      Provider<LocalDataSource2> dataSourceProvider) {
    // These asserts run only with Java assertions enabled. Without them a null provider is kept
    // and fails later, when get() is called on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert conversationRepositoryProvider != null;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * P and T are inferred at the call site, and the returned injector stores the same three
   * providers whatever they are.
   */
  public static <
          P extends MessageConversationContract.Presenter<T>, T extends MessageItemBeanV2>
      MembersInjector<BaseMessageConversationFragment<P, T>> create(
          Provider<MessageConversationPresenter> presenterProvider,
          Provider<UserRepository2> conversationRepositoryProvider,
          Provider<LocalDataSource2> dataSourceProvider) {
    return new BaseMessageConversationFragment_MembersInjector<P, T>(
        presenterProvider, conversationRepositoryProvider, dataSourceProvider);
  }

  @Override
  public void injectMembers(BaseMessageConversationFragment<P, T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call runs get() on every provider again, so injecting the same fragment twice may
    // replace the earlier objects, depending on each provider's scope.
    instance.presenter = presenterProvider.get();
    instance.conversationRepository = conversationRepositoryProvider.get();
    instance.dataSource = dataSourceProvider.get();
  }

  /**
   * Sets only the presenter field. A null instance throws a NullPointerException after get() has
   * been called.
   */
  public static <
          P extends MessageConversationContract.Presenter<T>, T extends MessageItemBeanV2>
      void injectPresenter(
          BaseMessageConversationFragment<P, T> instance,
          Provider<MessageConversationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static <
          P extends MessageConversationContract.Presenter<T>, T extends MessageItemBeanV2>
      void injectConversationRepository(
          BaseMessageConversationFragment<P, T> instance,
          Provider<UserRepository2> conversationRepositoryProvider) {
    instance.conversationRepository = conversationRepositoryProvider.get();
  }

  public static <
          P extends MessageConversationContract.Presenter<T>, T extends MessageItemBeanV2>
      void injectDataSource(
          BaseMessageConversationFragment<P, T> instance,
          Provider<LocalDataSource2> dataSourceProvider) {
    instance.dataSource = dataSourceProvider.get();
  }
}
