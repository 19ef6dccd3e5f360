/*
 * Loads search-friends results from the network and hands them to the search screen's view.
 * requestNetData reads the keyword from the view and asks BaseFriendsRepository for results from
 * maxId. It then routes success, or either error path, back to the view together with the
 * isLoadMore flag. The cache and local-store hooks of the contract do nothing here. The repository
 * field is filled by member injection after construction, so requestNetData must not run before
 * injection completes.
 */
package app.main.core.modules.home.mine.friends.search;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.mine.friends.search.SearchFriendsContract;

import com.evratix.thinksnsplus.base.BasePresenter2;
import app.di.component.BaseSubscriber;
import app.main.core.data.source.repository.BaseFriendsRepository;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

@FragmentScoped
public class SearchFriendsPresenter extends BasePresenter2<SearchFriendsContract.View> implements SearchFriendsContract.Presenter {

    /**
     * Public and non-final so that SearchFriendsPresenterMembersInjector can assign it after the
     * constructor. It is null until then.
     */
    @Inject
    public BaseFriendsRepository baseFriendsRepository;

    @Inject
    public SearchFriendsPresenter(SearchFriendsContract.View view){
        super(view);
    }



    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // The keyword is read from the view each time a request starts and is never stored in the
        // presenter.
        baseFriendsRepository.getUserFriendsList(maxId, this.mRootView.getKeyWord())
                .subscribe(new BaseSubscriber<List<UserInfoBean>>(){

                    @Override
                    public void onSuccess(List<UserInfoBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // The numeric code is dropped. The view receives only the message, wrapped
                        // in a plain Throwable.
                        mRootView.onResponseError(new Throwable(message), isLoadMore);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        // addSubscrebe registers the disposable with the presenter's subscription
                        // tracking in BasePresenter2, after the base subscriber has handled it.
                        addSubscrebe(d);
                    }
                });
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {

    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<UserInfoBean> data, boolean isLoadMore) {
        // Always returns false and stores nothing.
        return false;
    }
}
