/*
 * Builds a PhotoSelectorImplComponent from a required PhotoSeletorImplModule. The Builder collects
 * the module, build() rejects a missing one, and initialize wraps it in a factory. Each
 * photoSelectorImpl() call asks that factory, which calls the module's provider method again.
 */
package com.evratix.baseproject.impl.photoselector;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DaggerPhotoSelectorImplComponent implements PhotoSelectorImplComponent {
  private Provider<PhotoSelectorImpl> providePhotoSelectorImplProvider;

  private DaggerPhotoSelectorImplComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.providePhotoSelectorImplProvider =
        PhotoSeletorImplModule_ProvidePhotoSelectorImplFactory.create(builder.photoSeletorImplModule);
  }

  @Override
  public PhotoSelectorImpl photoSelectorImpl() {
    return providePhotoSelectorImplProvider.get();
  }

  public static final class Builder {
    private PhotoSeletorImplModule photoSeletorImplModule;

    private Builder() {
    }

    public PhotoSelectorImplComponent build() {
      // The setter already rejects null, so this only fires when photoSeletorImplModule(...) was
      // never called before build().
      if (photoSeletorImplModule == null) {
        throw new IllegalStateException(PhotoSeletorImplModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotoSelectorImplComponent(this);
    }

    public Builder photoSeletorImplModule(PhotoSeletorImplModule photoSeletorImplModule) {
      this.photoSeletorImplModule = Preconditions.checkNotNull(photoSeletorImplModule);
      return this;
    }
  }
}
