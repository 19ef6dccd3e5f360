package com.evratix.thinksnsplus.base;

/**
 * A Dagger component that fills the injected fields of one screen or presenter.
 */
public interface InjectComponent<T> {
    void inject(T t);
}
