/*
 * Visibility and lazy-load hooks that LifecycleFragment implements, mostly as empty methods.
 */
package app.diag.datastream;

public interface VisibilityCallback {
    
    void onFirstVisible();

    
    void onLazyLoad();

    
    boolean isReady();

    
    void onVisible();

    
    void onInvisible();

    
    void onReload();
}
