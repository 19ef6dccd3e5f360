/*
 * Loads a user's videos page by page from BaseDynamicRepository and reports the result to the
 * view. requestNetVideosData is the path that fetches data; requestNetData does nothing and
 * requestCacheData reports a null cache result at once. On success each item's id is copied into
 * its maxId before the list goes to the view. Both error callbacks call onResponseError and then
 * loadAllError. Each subscription's Disposable is passed to addSubscrebe.
 */
package personal.video;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.common.utils.MLog;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.home.find.video.PersonalVideoContract;

import com.evratix.thinksnsplus.base.BasePresenter2;
import app.di.component.BaseSubscriber;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@FragmentScoped
public class PersonalVideoPresenter extends BasePresenter2<PersonalVideoContract.View> implements PersonalVideoContract.Presenter {
    /**
     * A fixed page size of 30, shared by every presenter instance.
     */
    private static Integer pageSize = 30;
    @Inject
    public BaseDynamicRepository dynamicRepository;


    @Inject
    public PersonalVideoPresenter(PersonalVideoContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {

    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public void requestNetVideosData(Long maxId, final boolean isLoadMore, long userId) {
        // A null maxId becomes 0, which is what the fragment's first request sends.
        Long max_id = maxId == null ? 0L : maxId;
        MLog.d("jdoe", "requestNetVideosData  after == " + max_id + " isLoadMore ==" + isLoadMore + "  userId == " + userId);
        dynamicRepository.getPersonalVideoListV2(max_id, userId, pageSize)
                .subscribe(new BaseSubscriber<List<DynamicDetailBeanV2.Video>>() {
                    @Override
                    public void onSuccess(List<DynamicDetailBeanV2.Video> data) {
                        if (data != null && !data.isEmpty()) {
                            for (int i = 0; i < data.size(); i++) {
                                DynamicDetailBeanV2.Video mData = data.get(i);
                                // Every returned item carries its own id as maxId.
                                mData.setMaxId(mData.getId());
                            }
                        }
                        // A null or empty list is passed on as well; the fragment adds a
                        // placeholder when a first page is empty.
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                        mRootView.loadAllError();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // This path has no Throwable, so onResponseError receives null.
                        mRootView.onResponseError(null, isLoadMore);
                        mRootView.loadAllError();
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        super.onSubscribe(d);
                        // Hands the subscription's Disposable to the presenter base through
                        // addSubscrebe.
                        addSubscrebe(d);
                    }
                });
    }

    @Override
    public void downloadFile(String path) {

    }

    @Override
    public void cancelDownload(String path) {

    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<DynamicDetailBeanV2.Video> data, boolean isLoadMore) {
        return false;
    }
}
