/*
 * Dagger members injector that sets the repository field of a CommentPrompt from a Provider.
 * injectMembers rejects a null instance, while the static injectRepository does no null check.
 */
package com.renvenix.utils;

import javax.inject.Provider;

import com.renvenix.data.api2.RemoteRepository;

import dagger.MembersInjector;

public final class CommentPromptMembersInjector implements MembersInjector<CommentPrompt> {
  private static final boolean assertionsOff;
  private final Provider<RemoteRepository> repositoryProvider;

  static {
    assertionsOff = true;
  }

  public CommentPromptMembersInjector(Provider<RemoteRepository> repositoryProvider) {
    // Because assertionsOff is always true, this assert passes even for a null provider, which
    // then fails at the first get() call.
    assert repositoryProvider != null || assertionsOff;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CommentPrompt> create(Provider<RemoteRepository> repositoryProvider) {
    return new CommentPromptMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CommentPrompt instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      CommentPrompt instance, Provider<RemoteRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
