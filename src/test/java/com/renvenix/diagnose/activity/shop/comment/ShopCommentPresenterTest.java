/*
 * Runs ShopCommentPresenter with no network, using proxies for both ApiService and the view. The
 * API proxy records the method name and first argument and answers every call with one fixed page
 * holding a single comment. The view proxy keeps whatever list is passed to onNetResponseSuccess.
 * The test then checks which API call was made for the soft id and that the comment's id 7 became
 * its max id.
 */
package com.renvenix.diagnose.activity.shop.comment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvenix.data.api.ApiService;
import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.data.beans.BaseResult;
import com.renvenix.data.beans.SoftComment;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShopCommentPresenterTest {

    /** The presenter asks the shop API for a soft's comments and hands them to its view, each keeping its id as the next page's start. */
    @Test
    public void commentsOfASoftReachTheView() throws Exception {
        BaseResult<SoftComment> page = new Gson().fromJson("{\"code\":0,\"data\":{\"list\":[{\"id\":7,\"comment\":\"good\"}]}}",
                new TypeToken<BaseResult<SoftComment>>() { }.getType());
        StringBuilder asked = new StringBuilder();
        // Each ApiService method returns the same Observable of the page, so the recorded name
        // alone shows which call the presenter chose; reading args[0] needs at least one argument.
        ApiService api = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class},
                (proxy, method, args) -> {
                    asked.append(method.getName()).append(' ').append(args[0]);
                    return rx.Observable.just(page);
                });
        Object[] shown = new Object[1];
        // Each view method returns null, so the presenter can call only methods with a void or
        // object return type here without failing.
        ShopCommentContract.CommentView view = (ShopCommentContract.CommentView) Proxy.newProxyInstance(
                ShopCommentContract.CommentView.class.getClassLoader(), new Class<?>[]{ShopCommentContract.CommentView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onNetResponseSuccess")) shown[0] = args[0];
                    return null;
                });
        ShopCommentPresenter presenter = new ShopCommentPresenter(view);
        // The proxy API fills the 21st of the 23 constructor arguments, and every other service is
        // null.
        presenter.softDataManager = new RemoteRepository(new RemoteServiceManager(null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, api, null, null));
        presenter.requestComments("SOFT1", false, 0L);
        // Waits up to about five seconds for the list to reach the view, running the main looper
        // on each 20 ms turn.
        for (int i = 0; i < 250 && shown[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("getPointCommentList SOFT1", asked.toString());
        List<SoftComment.Comment> comments = (List<SoftComment.Comment>) shown[0];
        assertEquals("good", comments.get(0).getComment());
        // The comment's id 7 comes back as its max id, which the next page request starts from.
        assertEquals(Long.valueOf(7), comments.get(0).getMaxId());
    }
}
