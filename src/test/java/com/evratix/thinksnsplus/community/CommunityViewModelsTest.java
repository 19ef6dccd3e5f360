/*
 * Exercises the community view models directly against the server replacement rule. Each test
 * seeds users and data with server calls or view-model calls, triggers a view-model action, and
 * waits on the main looper for its live data to be set. The results are then checked through that
 * live data or another view model's read. The signed-in user is always the one signed up last.
 */
package com.evratix.thinksnsplus.community;

import static com.renvenix.x431.diag.TestViews.awaitOnMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evratix.thinksnsplus.community.base.BaseCommentViewModel;
import com.evratix.thinksnsplus.data.beans.FollowBean;
import com.evratix.thinksnsplus.data.beans.community.CommunityCommentsBean;
import com.evratix.thinksnsplus.data.beans.community.PostsBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import appserver.AppServerRule;

/** The community part's jobs through its view models, over the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class CommunityViewModelsTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    /** A user makes a topic, finds it, picks it and a label, posts, and the post shows on their page under that topic. */
    @Test
    public void postIsCreatedWithATopic() throws Exception {
        // Ann's id is kept to load her page after posting.
        int me = (int) server.signUp("Ann").getUser_id();
        CreatePostViewModel post = new CreatePostViewModel();
        post.createTopics("Brakes");
        // Each step waits for its live data before the next step reads it, so the steps run
        // strictly one after another.
        awaitOnMainLooper(() -> post.getMCreateTopics().getValue() != null);
        // A name prefix is enough to find the topic just created.
        post.getTopics("Bra");
        awaitOnMainLooper(() -> post.getMTopicsLiveData().getValue() != null);
        post.setSelectTopic(post.getMTopicsLiveData().getValue().get(0));
        post.getLabel(1);
        awaitOnMainLooper(() -> post.getMLabelLiveData().getValue() != null);
        // The second label is picked; the final assertion expects it to be named Sharing.
        post.setSelectLabel(post.getMLabelLiveData().getValue().get(1));
        post.createPost(RuntimeEnvironment.getApplication(), "Squeaky brakes at low speed");
        // Waits for a TRUE value specifically, so a false answer keeps the test waiting rather
        // than passing.
        awaitOnMainLooper(() -> Boolean.TRUE.equals(post.getMCreatePost().getValue()));

        CommunityPersonViewModel page = new CommunityPersonViewModel();
        // A fresh view model reads Ann's page; the newest post is expected first.
        page.refreshData("1", me);
        awaitOnMainLooper(() -> page.getPostData().getValue() != null);
        PostsBean shown = page.getPostData().getValue().list.get(0);
        assertEquals("Squeaky brakes at low speed", shown.content);
        assertEquals("Brakes", shown.topics.get(0).topic_name);
        assertEquals("Sharing", shown.labels.get(0).name);
    }

    /** Another user comments on a post and likes it: the comment is listed, the like counted. */
    @Test
    public void postIsCommentedAndLiked() throws Exception {
        server.signUp("Ann");
        server.call("POST", "api/v2/posts/create", "content", "Engine light on");
        // The id is read from the list's first entry, the newest post.
        int postId = server.call("GET", "api/v2/topics/list").getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
        // From here Bob is the signed-in user, so the comment and like are his.
        server.signUp("Bob");
        BaseCommentViewModel comments = new BaseCommentViewModel();
        comments.sendComment(0, null, postId, 1, "Check the O2 sensor", 1);
        awaitOnMainLooper(() -> Boolean.TRUE.equals(comments.getSendCommentSuccess().getValue()));
        comments.refreshCommentData(postId, 1);
        awaitOnMainLooper(() -> comments.getCommentsLiveData().getValue() != null);
        CommunityCommentsBean comment = comments.getCommentsLiveData().getValue().get(0);
        assertEquals("Check the O2 sensor", comment.content);
        // The comment's author is Bob, the user signed in when it was sent.
        assertEquals("Bob", comment.user.name);

        comments.likeComment(postId, 1, 1, 0);
        awaitOnMainLooper(() -> comments.getLikeLiveData().getValue() != null);
        assertTrue(comments.getLikeLiveData().getValue().is_thumbed);
        // The like returns both the liked state and the new count of 1.
        assertEquals(1, comments.getLikeLiveData().getValue().thumb_count);
    }

    /** A user followed shows in the follower's list; un-followed, the list is empty. */
    @Test
    public void userIsFollowedAndUnFollowed() throws Exception {
        int ann = (int) server.signUp("Ann").getUser_id();
        int bob = (int) server.signUp("Bob").getUser_id();
        // Bob, signed in last, follows Ann.
        server.call("POST", "api/v2/follow/user", "target_user_id", String.valueOf(ann));
        FollowViewModel follows = new FollowViewModel();
        follows.followList(bob, 1, 0, 15);
        awaitOnMainLooper(() -> follows.getFollowListResult().getValue() != null);
        assertEquals("Ann", follows.getFollowListResult().getValue().list.get(0).name);

        CommunityPersonViewModel page = new CommunityPersonViewModel();
        // Un-follows through the view model rather than the server.
        page.unFollowUser(ann);
        awaitOnMainLooper(() -> page.getFollowStatus().getValue() != null);
        assertFalse(page.getFollowStatus().getValue());
        // A new view model is used because the first one already holds a value, so waiting on it
        // would return at once with the old list.
        FollowViewModel after = new FollowViewModel();
        after.followList(bob, 1, 0, 15);
        awaitOnMainLooper(() -> after.getFollowListResult().getValue() != null);
        assertTrue(after.getFollowListResult().getValue().list.isEmpty());
    }

    /** The user search lists the users whose name holds the text. */
    @Test
    public void usersAreFoundByName() throws Exception {
        server.signUp("Carla");
        server.signUp("Carl");
        server.signUp("Bob");
        FollowViewModel search = new FollowViewModel();
        search.searchUser("carl", 0);
        awaitOnMainLooper(() -> search.getSearchUserResult().getValue() != null);
        List<FollowBean.ListDTO> found = search.getSearchUserResult().getValue().list;
        // Bob is left out. The lowercase query matches both names, in the order they were signed
        // up.
        assertEquals(2, found.size());
        assertEquals("Carla", found.get(0).name);
        assertEquals("Carl", found.get(1).name);
    }

    /** A topic name that exists is refused: the server's message is shown and no topic is picked. */
    @Test
    public void aTopicNameTakenIsRefused() throws Exception {
        server.signUp("Ann");
        // The topic is created directly so the view model's attempt with the same name is a
        // duplicate.
        server.call("POST", "api/v2/topics/create", "topic_name", "Brakes");
        CreatePostViewModel post = new CreatePostViewModel();
        post.createTopics("Brakes");
        // The server's refusal arrives as a snack error message rather than an exception.
        awaitOnMainLooper(() -> post.getLoadingChange().getSnackErrorMessageLiveData().getValue() != null);
        assertEquals("This topic already exists.", post.getLoadingChange().getSnackErrorMessageLiveData().getValue());
        // The created-topic live data stays unset, so no topic is picked.
        assertEquals(null, post.getMCreateTopics().getValue());
    }
}
