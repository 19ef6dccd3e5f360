/*
 * Adapts PhotoSeletorImplModule to the Factory interface so the component can obtain
 * PhotoSelectorImpl instances on demand.
 */
package com.evratix.baseproject.impl.photoselector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoSeletorImplModule_ProvidePhotoSelectorImplFactory implements Factory<PhotoSelectorImpl> {
  private final PhotoSeletorImplModule module;

  public PhotoSeletorImplModule_ProvidePhotoSelectorImplFactory(PhotoSeletorImplModule module) {
    this.module = module;
  }

  @Override
  public PhotoSelectorImpl get() {
    // Calls the module anew on every get() and turns a null result into a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(module.providePhotoSelectorImpl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoSelectorImpl> create(PhotoSeletorImplModule module) {
    return new PhotoSeletorImplModule_ProvidePhotoSelectorImplFactory(module);
  }
}
