/*
 * Loads a circle and its posts together and shows them. Both repository observables are zipped
 * into one CircleZipBean, and the chained functions then route the zip to handleZipBean and its
 * posts to setList. Each of those writes to its greenDAO store before updating the view. Failures
 * reach the view only as a snackbar message.
 */
package app.circle.detail;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.beans.CirclePostListBean;
import com.evratix.thinksnsplus.data.beans.circle.CircleZipBean;
import com.evratix.thinksnsplus.data.source.cache.CircleShareDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.modules.circle.detailv2.CircleDetailContract;

import java.util.List;

import app.di.component.BaseSubscriber;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDao;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/** A circle and its posts, read together from the circle repository and kept in the circle stores. */
public class CircleDetailPresenter extends BasePresenter2<CircleDetailContract.View> implements CircleDetailContract.Presenter {
    private final CirclePostListBeanGreenDao mCirclePostListBeanGreenDao;
    private final CircleInfoGreenDao mCircleInfoGreenDao;
    private final BaseCircleRepository mBaseCircleRepository;

    public CircleDetailPresenter(CircleDetailContract.View rootView, CirclePostCommentBeanGreenDao circlePostCommentBeanGreenDao,
                                 CirclePostListBeanGreenDao circlePostListBeanGreenDao, SharePolicy sharePolicy,
                                 CircleShareDataSource circleSearchHistory, CircleInfoGreenDao circleInfoGreenDao,
                                 BaseCircleRepository baseCircleRepository) {
        super(rootView);
        mCirclePostListBeanGreenDao = circlePostListBeanGreenDao;
        mCircleInfoGreenDao = circleInfoGreenDao;
        mBaseCircleRepository = baseCircleRepository;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void requestCircleDetail(Long circleId) {
        // zip emits only once both sources have emitted, pairing their first items. If either
        // source fails, the whole chain fails and goes to onFailure. No scheduler is set here, so
        // the maps and the view calls run on the thread the repository observables emit on.
        Observable.zip(mBaseCircleRepository.getCircleInfo(circleId), mBaseCircleRepository.getPostList(circleId), CircleZipBean::new)
                .map(new PresenterZipBeanFunction(this))
                .map(zip -> ((CircleZipBean) zip).getPosts())
                .map(new PresenterSetListFunction(this))
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base presenter through addSubscrebe.
                        addSubscrebe(d);
                    }

                    // Nothing is done here, because storing and showing already happen inside the
                    // map steps.
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Only the message is shown; the code is not used.
                        mRootView.showSnackErrorMessage(message);
                    }
                });
    }

    /** Keeps the circle and shows its header. */
    void handleZipBean(CircleZipBean zip) {
        // insertOrReplace overwrites a circle already stored with the same key. The header then
        // shows the freshly fetched data.
        mCircleInfoGreenDao.insertOrReplace(zip.getCircleInfo());
        mRootView.setCircleInfo(zip.getCircleInfo());
    }

    /** Keeps the circle's posts and shows them. */
    void setList(List<CirclePostListBean> posts) {
        // Posts are stored one by one before the whole list is shown. An empty list stores nothing
        // and shows an empty list.
        for (CirclePostListBean post : posts) {
            mCirclePostListBeanGreenDao.insertOrReplace(post);
        }
        mRootView.setPosts(posts);
    }
}
