/*
 * Drives the community activities against the server replacement rule. Each test seeds data
 * through direct server calls, with the last user signed up acting as the signed-in user. It then
 * opens a screen, waits on the main looper for the expected text, clicks through the real views,
 * and checks the result both on screen and in the server's stored tables. The helpers find rows by
 * their text, open a post's details as a card does, and tap the innermost clickable view that
 * shows a label.
 */
package com.evratix.thinksnsplus.community;

import static com.renvenix.x431.diag.TestViews.awaitOnMainLooper;
import static com.renvenix.x431.diag.TestViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.community.adapter.SearchUserAdapter;
import com.evratix.thinksnsplus.community.details.CommunityDetailsActivity;
import com.evratix.thinksnsplus.data.beans.FollowBean;
import com.evratix.thinksnsplus.data.beans.community.PostsBean;
import com.google.gson.Gson;
import com.us.evtavo.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServerRule;

/** The community screens over the server replacement: a post's details, a user's page, the post menu, the user search's rows. */
@RunWith(RobolectricTestRunner.class)
public class CommunityScreensTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    /**
     * Dismisses the latest dialog, if one is showing, once each test ends.
     */
    @After
    public void closeDialogs() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) dialog.dismiss();
    }

    /** The details page shows the post and its comments; a comment sent is listed, and its like counted. */
    @Test
    public void detailsListCommentsAndTakeANewOneAndItsLike() throws Exception {
        // Ann posts and leaves the first comment herself.
        server.signUp("Ann");
        int postId = post("Engine light on");
        server.call("POST", "api/common/comment", "data_id", String.valueOf(postId), "content", "Check the O2 sensor");
        // Signing Bob up last makes him the user who opens the page and adds the second comment.
        server.signUp("Bob");
        CommunityDetailsActivity page = details(postId);
        View screen = page.getWindow().getDecorView();
        // Both the post text and the existing comment must be shown before the page is used.
        awaitOnMainLooper(() -> shows(screen, "Engine light on") && shows(screen, "Check the O2 sensor"));

        ((EditText) page.findViewById(R.id.et_comment)).setText("Try new plugs");
        page.findViewById(R.id.tv_send_comment).performClick();
        RecyclerView comments = page.findViewById(R.id.rv_comments);
        awaitOnMainLooper(() -> shows(comments, "Try new plugs"));
        // Likes the new comment through its own row's thumbs counter.
        row(comments, "Try new plugs").findViewById(R.id.tv_thumbs_count).performClick();
        awaitOnMainLooper(() -> shows(screen, "Liked (1)"));
        assertTrue(shows(screen, "Liked (1)"));
        // Two stored comments: Ann's seeded one and the one Bob sent from the page.
        assertEquals(2, server.server.stored("comments").size());
    }

    /** A followed user's page shows Following, which un-follows them; a card's text opens that post's details. */
    @Test
    public void personPageUnFollowsAndItsCardOpensThePost() throws Exception {
        // Ann's id is kept for the follow call and for the page's user id extra.
        int ann = (int) server.signUp("Ann").getUser_id();
        int postId = post("Engine light on");
        server.signUp("Bob");
        // Bob, signed in last, follows Ann directly on the server before the page opens.
        server.call("POST", "api/v2/follow/user", "target_user_id", String.valueOf(ann));
        CommunityPersonActivity page = Robolectric.buildActivity(CommunityPersonActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CommunityPersonActivity.class).putExtra(CommunityPersonActivity.Companion.userIdKey(), ann)).setup().get();
        View screen = page.getWindow().getDecorView();
        View follow = page.findViewById(R.id.tv_follow);
        // Waits for both the posts and the follow button, which becomes visible once the follow
        // state is known.
        awaitOnMainLooper(() -> shows(screen, "Engine light on") && follow.getVisibility() == View.VISIBLE);

        follow.performClick();
        // Clicking the shown Following button un-follows, which hides it.
        awaitOnMainLooper(() -> follow.getVisibility() == View.GONE);
        assertEquals(View.GONE, follow.getVisibility());
        // Bob's follow list on the server is empty afterwards.
        assertEquals(0, server.call("GET", "api/v2/follow/list").getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list").size());

        // The click goes to the card's text view, which is what opens the details page.
        row(page.findViewById(R.id.rv_posts), "Engine light on").findViewById(com.zenmeno.core.R.id.tv_content).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(CommunityDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The started intent carries the post as a serializable bean whose id matches the one
        // posted.
        assertEquals(postId, ((PostsBean) opened.getSerializableExtra(CommunityDetailsActivity.Companion.postBeanKey())).id);
    }

    /** A forward card that showed a forwarded post's pictures, bound again for a forward of a text post, shows none. */
    @Test
    public void aForwardCardReboundForATextPostShowsNoPictures() throws Exception {
        int ann = (int) server.signUp("Ann").getUser_id();
        int text = post("Engine light on");
        // A picture post: files holds one entry of type 1 with an image URL.
        server.call("POST", "api/v2/posts/create", "content", "Worn pads", "files", "[{\"type\":1,\"url\":\"http://img.example/pads.png\"}]");
        // The newest post is first in the topics list, so index 0 is the picture post just
        // created.
        int pictures = server.call("GET", "api/v2/topics/list").getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
        // Two forwards, one of the picture post and one of the text post.
        server.call("POST", "api/v2/posts/create", "content", "See the pads", "forward_id", String.valueOf(pictures));
        server.call("POST", "api/v2/posts/create", "content", "See the light", "forward_id", String.valueOf(text));
        CommunityPersonActivity page = Robolectric.buildActivity(CommunityPersonActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CommunityPersonActivity.class).putExtra(CommunityPersonActivity.Companion.userIdKey(), ann)).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_posts);
        awaitOnMainLooper(() -> shows(list, "See the pads") && shows(list, "See the light"));
        RecyclerView.Adapter adapter = list.getAdapter();
        // A detached holder is created for view type 5 and bound twice in a row. The second bind
        // must therefore undo what the first set.
        RecyclerView.ViewHolder card = adapter.createViewHolder(list, 5);
        // The row positions come from the laid-out list, so both forwards must already be shown.
        adapter.bindViewHolder(card, list.getChildAdapterPosition(row(list, "See the pads")));
        assertEquals(View.VISIBLE, card.itemView.findViewById(R.id.ll_more_pic).getVisibility());
        adapter.bindViewHolder(card, list.getChildAdapterPosition(row(list, "See the light")));
        // After rebinding to the text post's forward, the picture area is hidden again.
        assertEquals(View.GONE, card.itemView.findViewById(R.id.ll_more_pic).getVisibility());
    }

    /** The author's More offers Delete; confirmed, the post is gone and its page closes. */
    @Test
    public void theAuthorDeletesTheirPostFromItsMenu() throws Exception {
        server.signUp("Ann");
        CommunityDetailsActivity page = details(post("Engine light on"));
        awaitOnMainLooper(() -> shows(page.getWindow().getDecorView(), "Engine light on"));

        // More opens a menu dialog; idling lets it show before its latest dialog is read.
        page.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Taps the menu entry labelled Delete post, which opens a confirmation dialog.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete post");
        // Idles again so the confirmation becomes the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        awaitOnMainLooper(page::isFinishing);
        assertTrue(page.isFinishing());
        // Confirming removes the only post from the server's store.
        assertTrue(server.server.stored("community_posts").isEmpty());
    }

    /** The user search's rows: Following for a user followed, Follow for another, neither for oneself. */
    @Test
    public void searchRowsTellFollowsAndHideThemForOneself() throws Exception {
        // Carl's id is kept so he can be followed.
        int carl = (int) server.signUp("Carl").getUser_id();
        server.signUp("Carla");
        server.signUp("Carlo"); // signed in
        // Carlo follows Carl, while Carla stays unfollowed.
        server.call("POST", "api/v2/follow/user", "target_user_id", String.valueOf(carl));
        FollowViewModel search = new FollowViewModel();
        // The lowercase query is expected to match all three names starting with Carl.
        search.searchUser("carl", 0);
        awaitOnMainLooper(() -> search.getSearchUserResult().getValue() != null);
        // A real activity hosts the list so the rows are attached and laid out.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        SearchUserAdapter adapter = new SearchUserAdapter();
        list.setAdapter(adapter);
        host.setContentView(list);
        adapter.setList(search.getSearchUserResult().getValue().list);
        // Runs the pending layout so rows exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // Hidden buttons are INVISIBLE rather than GONE, so each row keeps its layout space.
        assertEquals(View.VISIBLE, row(list, "Carl").findViewById(R.id.tv_un_follow).getVisibility());
        assertEquals(View.INVISIBLE, row(list, "Carl").findViewById(R.id.tv_follow).getVisibility());
        assertEquals(View.VISIBLE, row(list, "Carla").findViewById(R.id.tv_follow).getVisibility());
        // For the signed-in user's own row, both follow and un-follow are hidden.
        assertEquals(View.INVISIBLE, row(list, "Carlo").findViewById(R.id.tv_follow).getVisibility());
        assertEquals(View.INVISIBLE, row(list, "Carlo").findViewById(R.id.tv_un_follow).getVisibility());
    }

    /** Posts as the signed-in user; the new post's id. */
    private int post(String text) throws Exception {
        // The post's id is not returned by create, so it is read from the list afterwards.
        server.call("POST", "api/v2/posts/create", "content", text);
        // Relies on the list putting the newest post first, so index 0 is the one just created.
        return server.call("GET", "api/v2/topics/list").getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** The details page opened as a card opens it (the post is asked again of the server). */
    private CommunityDetailsActivity details(int postId) throws Exception {
        // The post is fetched from the server and passed as the intent's bean extra, the same
        // extra key the card click uses.
        PostsBean post = new Gson().fromJson(server.call("GET", "api/v2/posts/info", "id", String.valueOf(postId))
                .getAsJsonObject().get("data"), PostsBean.class);
        return Robolectric.buildActivity(CommunityDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CommunityDetailsActivity.class).putExtra(CommunityDetailsActivity.Companion.postBeanKey(), post)).setup().get();
    }

    /** The list's row showing the text. */
    private static View row(RecyclerView list, String text) {
        // Only rows currently attached as children are searched, so rows scrolled out of view are
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        // Throws an AssertionError when no row shows the text, so a missing row fails the test at
        // once.
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the clickable view holding the one that shows the text. */
    private static void tap(View root, String text) {
        // Clicks root only if it is clickable, shows the text and has no clickable descendant
        // showing it. For a clickable row holding a clickable "Delete post" label, the label gets
        // the click; if the label is not clickable, the row does.
        if (root.isClickable() && shows(root, text) && !(root instanceof ViewGroup && clickableChildShows((ViewGroup) root, text))) {
            root.performClick();
            return;
        }
        // Descends into the first child showing the text. If no child does, nothing is clicked.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View child = ((ViewGroup) root).getChildAt(i);
            if (shows(child, text)) {
                tap(child, text);
                return;
            }
        }
    }

    /**
     * True when some child showing the text is clickable itself or contains such a clickable
     * descendant, checked recursively.
     */
    private static boolean clickableChildShows(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (shows(child, text) && (child.isClickable() || child instanceof ViewGroup && clickableChildShows((ViewGroup) child, text))) return true;
        }
        return false;
    }
}
