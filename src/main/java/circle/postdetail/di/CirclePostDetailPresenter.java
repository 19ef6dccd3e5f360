/*
 * Loads a circle post and its comments in one zipped request, stores both locally and hands them
 * to the view. requestPostDetail subscribes to the repository's detail and comment streams
 * together, and the zip function built with this presenter pairs their results. bindPostData
 * writes the post, then each comment, through insertOrReplace before the view is given them, so
 * the stores already hold what the screen shows. A failure reaches the view as an error snackbar,
 * and the subscription is handed to addSubscrebe as soon as it starts.
 */
package circle.postdetail.di;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.beans.CirclePostCommentBean;
import com.evratix.thinksnsplus.data.beans.CirclePostListBean;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.modules.circle.detailv2.post.CirclePostDetailContract;

import java.util.List;

import app.di.component.BaseSubscriber;
import app.di.dao.AdvertListBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDao;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/** A circle post with its comments, read together from the circle repository and kept in the local stores. */
public class CirclePostDetailPresenter extends BasePresenter2<CirclePostDetailContract.View> implements CirclePostDetailContract.Presenter {
    SharePolicy sharePolicy;
    CirclePostCommentBeanGreenDao circlePostCommentBean;
    CirclePostListBeanGreenDao circlePostListBean;
    BaseCircleRepository baseCircleRepository;
    AdvertListBeanGreenDao advertListBean;

    public CirclePostDetailPresenter(CirclePostDetailContract.View rootView) {
        super(rootView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void requestPostDetail(Long circleId, Long postId) {
        // zip emits only once both the detail stream and the comments stream have emitted, and an
        // error from either one ends the whole zipped stream.
        Observable.zip(baseCircleRepository.getPostDetail(circleId, postId), baseCircleRepository.getPostComments(postId),
                new PostListZipFunction(this)).subscribe(new BaseSubscriber<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscrebe(d);
            }

            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }
        });
    }

    /** Keeps the post and its comments and shows them. */
    void bindPostData(CirclePostListBean post, List<CirclePostCommentBean> comments) {
        // insertOrReplace keeps one stored row per key, so loading the same post again overwrites
        // its stored copy rather than adding a second one.
        circlePostListBean.insertOrReplace(post);
        // Comments are stored one at a time; an empty list stores nothing, and the view still gets
        // the post.
        for (CirclePostCommentBean comment : comments) {
            circlePostCommentBean.insertOrReplace(comment);
        }
        mRootView.setPostDetail(post, comments);
    }
}
