/*
 * Declares the component contract: one accessor returning a PhotoSelectorImpl, supplied through
 * PhotoSeletorImplModule.
 */
package com.evratix.baseproject.impl.photoselector;

import com.evratix.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(modules = PhotoSeletorImplModule.class)
public interface PhotoSelectorImplComponent {

    PhotoSelectorImpl photoSelectorImpl();
}
