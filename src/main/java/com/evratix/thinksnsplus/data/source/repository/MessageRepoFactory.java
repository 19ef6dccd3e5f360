/*
 * Supplies CommentRepository3 instances by passing a RemoteServiceManager from the provider to its
 * constructor; no members injector is involved, since CommentRepository3 has no @Inject fields.
 * Every get() builds a new repository.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageRepoFactory implements Factory<CommentRepository3> {
  private final Provider<RemoteServiceManager> serviceManagerProvider;

  public MessageRepoFactory(Provider<RemoteServiceManager> serviceManagerProvider) {
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public CommentRepository3 get() {
    return new CommentRepository3(serviceManagerProvider.get());
  }

  public static Factory<CommentRepository3> create(Provider<RemoteServiceManager> serviceManagerProvider) {
    return new MessageRepoFactory(serviceManagerProvider);
  }
}
