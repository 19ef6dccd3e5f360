package com.evratix.common.mvp.i;

/**
 * Marker of the presenters that views talk to.
 */
public interface IBasePresenter {
}
