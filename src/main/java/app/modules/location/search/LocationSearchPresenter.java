/*
 * Runs keyword searches for locations and reports the results to the location search view.
 * searchLocation cancels any pending earlier search and answers an empty keyword with an empty
 * list right away. Otherwise it queries the system repository, flattens each returned container
 * into LocationBean entries and posts them as a network response that is not a load-more.
 * searchDisposable carries the running search from one call to the next.
 */
package app.modules.location.search;

import android.text.TextUtils;

import com.evratix.thinksnsplus.data.beans.LocationBean;
import com.evratix.thinksnsplus.data.beans.LocationContainerBean;
import com.evratix.thinksnsplus.modules.edit_userinfo.location.search.LocationSearchContract;

import com.evratix.thinksnsplus.base.BasePresenter2;
import app.di.component.BaseSubscriber;
import app.di.factory.SystemRepository;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class LocationSearchPresenter extends BasePresenter2<LocationSearchContract.View>
        implements LocationSearchContract.Presenter {

    /**
     * Set by LocationSearchPresenterMembersInjector after construction, so it is still null while
     * the constructor runs.
     */
    @Inject
    public SystemRepository systemRepository;
    /**
     * Holds the subscription of the latest search, and stays null until the first repository
     * search subscribes.
     */
    private Disposable searchDisposable;


    @Inject
    public LocationSearchPresenter(LocationSearchContract.View rootView) {
        super(rootView);
    }


    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Always answers with an empty list, echoing the isLoadMore flag.
        mRootView.onCacheResponseSuccess(new ArrayList<>(), isLoadMore);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {

    }

    /**
     * 关键字搜索
     *
     * @param keyword 关键字
     */
    @Override
    public void searchLocation(String keyword) {
        // Disposing the previous subscription first keeps a slow earlier response from overwriting
        // the results of a newer keyword.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        // A null or zero-length keyword clears the view's list without sending any request.
        if (TextUtils.isEmpty(keyword)) {
            mRootView.onNetResponseSuccess(new ArrayList<>(), false);
            return;
        }
        systemRepository.searchLocation(keyword)
                .map(data -> {
                    List<LocationBean> result = new ArrayList<>();
                    // Containers without items add their tree, and containers with items add only
                    // the items, each with its parent set to the tree. Example: tree A with no
                    // items plus tree B with items b1 and b2 gives [A, b1, b2].
                    for (LocationContainerBean container : data) {
                        if (container.getItems() == null || container.getItems().isEmpty()) {
                            result.add(container.getTree());
                        } else {
                            for (LocationBean item : container.getItems()) {
                                item.setParent(container.getTree());
                                result.add(item);
                            }
                        }
                    }
                    return result;
                })
                .subscribe(new BaseSubscriber<List<LocationBean>>() {
                    @Override
                    public void onSuccess(List<LocationBean> data) {
                        mRootView.onNetResponseSuccess(data, false);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, false);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // The failure callback carries only a message and a code, so the view
                        // receives a null throwable.
                        mRootView.onResponseError(null, false);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        // addSubscrebe registers the subscription with the presenter. The next
                        // line also keeps it so that the next search can cancel it.
                        addSubscrebe(d);
                        // kept so that the next search can cancel this one
                        searchDisposable = d;
                    }
                });
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<LocationBean> data, boolean isLoadMore) {
        return false;
    }
}
