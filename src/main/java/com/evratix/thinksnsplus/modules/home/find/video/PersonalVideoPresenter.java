/*
 * Loads one user's videos page by page and pushes the results to its view. requestNetVideosData
 * calls BaseDynamicRepository.getPersonalVideoListV2 with the offset, the user id and a page size
 * of 30, then reports either success or an error to the view. Cache requests always report a null
 * result. The view comes in through the constructor, and dynamicRepository is set by member
 * injection after construction, so it is unset while the constructor runs.
 */
package com.evratix.thinksnsplus.modules.home.find.video;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.common.utils.log.LogUtil;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@FragmentScoped
public class PersonalVideoPresenter extends BasePresenter2<PersonalVideoContract.View> implements PersonalVideoContract.Presenter {

    @Inject
    BaseDynamicRepository dynamicRepository;

    @Inject
    public PersonalVideoPresenter(PersonalVideoContract.View rootView) {
        super(rootView);
    }

    /**
     * A static field shared by every presenter instance; each request asks for 30 videos.
     */
    private static Integer pageSize=30;

    /**
     * Never reads a cache. It always reports null as the cached data for the given load mode.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null,isLoadMore);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {

    }

    /**
     * A null maxId becomes 0, the first-page value that the fragment also sends. The subscription
     * is passed to addSubscrebe.
     */
    @Override
    public void requestNetVideosData(Long maxId, boolean isLoadMore, long userId) {
        if (maxId==null){maxId=0L;}
        LogUtil.d("jdoe","requestNetVideosData  after == "+maxId+" isLoadMore ==" +isLoadMore+ "  userId == "+userId);
        addSubscrebe(dynamicRepository.getPersonalVideoListV2(maxId,userId,pageSize).subscribe(new ResponseSubscriber<List<DynamicDetailBeanV2.Video>>(){
            @Override
            protected void onSuccess(List<DynamicDetailBeanV2.Video> data) {

                if (data!=null&&!data.isEmpty()){
                    // Copies each video's id into its maxId field. A null or empty list is passed
                    // to the view unchanged.
                    for (int i = 0; i <data.size() ; i++) {DynamicDetailBeanV2.Video item = data.get(i);item.setMaxId(item.getId());}
                }
                mRootView.onNetResponseSuccess(data,isLoadMore);
            }

            // A failure reported by the server and a thrown exception take the same path. Each
            // first reports the error for this load mode, then calls loadAllError, which in the
            // fragment shows the load-error view.
            @Override
            protected void onFailure(String message, int code) {
                mRootView.onResponseError(null,isLoadMore);
                mRootView.loadAllError();
            }
            @Override
            protected void onException(Throwable throwable) {
                mRootView.onResponseError(throwable,isLoadMore);
                mRootView.loadAllError();
            }
        }));
    }

    @Override
    public void downloadFile(String fileName) {

    }

    @Override
    public void cancelDownload(String url) {

    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<DynamicDetailBeanV2.Video> data, boolean isLoadMore) {
        return false;
    }
}
