/*
 * Drives a user's personal page in Robolectric against the server run by AppServerRule, with Bo as
 * the page's owner. setUp signs Bo up and makes the RxJava io scheduler run work in place; later
 * signUp or logIn calls change which account the following server calls act for, as the tests rely
 * on. Each test seeds feeds or follows through server.call and opens Bo's page through bosPage,
 * which starts it the way the app does. It then polls the main looper until the expected views
 * appear. photoTab and collectTexts search the fragment and view trees recursively, and tearDown
 * resets the RxJava plugins so the inline io scheduler does not outlive the test.
 */
package com.evratix.thinksnsplus.modules.home.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.google.gson.Gson;
import com.us.evtavo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import appserver.AppServerRule;
import personal.photo.PersonalPhotoFragment;

/** A user's page (MainFragment's head icon, a follower row) shows the user (name, sex) and, in its first tab, the feeds the server gives for that user. */
@RunWith(RobolectricTestRunner.class)
public class MyFindPersonalPageActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();
    /**
     * Bo's auth from setUp; bosPage puts its user_id into the page's user bean, and the follow
     * test passes it as the owner of the Following list.
     */
    private AuthBean bo;

    @Before
    public void setUp() throws Exception {
        // the photo/video pages inject on the io scheduler: run it in place so a page is injected before it refreshes
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setIoSchedulerHandler(s -> io.reactivex.rxjava3.schedulers.Schedulers.trampoline());
        // Signing up here leaves every test acting as Bo until a later signUp or logIn switches
        // the account.
        bo = server.signUp("Bo");
    }

    @Test
    public void personalPageListsTheUsersFeeds() throws Exception {
        // Sent while acting as Bo, so sex "2" is what the page must render as "Female" in the last
        // assertion.
        server.call("PATCH", "api/v2/user", "sex", "2");
        server.call("POST", "api/v2/feeds/sendDynamic", "feed_content", "Coast road");
        // Ann signs up before her feed is posted, so "Ann's road" belongs to her and must not
        // become the first feed row on Bo's page.
        server.signUp("Ann");
        server.call("POST", "api/v2/feeds/sendDynamic", "feed_content", "Ann's road");
        // Ann is the acting account now, so this is Bo's page as another user sees it.
        Activity page = openBosPage();
        TextView content = null;
        // Polls up to 250 rounds of 20 ms (about 5 s). The sleep gives background requests time
        // and the idle delivers their results, stopping once any tv_content exists. If none
        // appears, content stays null and the later getText throws.
        for (int i = 0; i < 250 && content == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            content = page.findViewById(R.id.tv_content);
        }

        assertEquals("Bo", ((TextView) page.findViewById(R.id.tv_user_name)).getText().toString());
        // findViewById returns the first match in the tree, so this checks the topmost feed row.
        assertEquals("Coast road", content.getText().toString());
        assertEquals("Female", ((TextView) page.findViewById(R.id.tv_personal_sex)).getText().toString());
    }

    /** The photo tab shows the images of the user's feeds in one row per month; scrolling past the last one adds none twice. */
    @Test
    public void photoTabGroupsThePhotosByMonth() throws Exception {
        // A feed with two images, then one with one image: three photos in total, all posted now,
        // so they fall in one month.
        server.call("POST", "api/v2/feeds/sendDynamic", "feed_content", "Two photos",
                "images", "[{\"size\":\"400x300\"},{\"size\":\"400x300\"}]");
        server.call("POST", "api/v2/feeds/sendDynamic", "feed_content", "One photo", "images", "[{\"size\":\"300x400\"}]");
        // Switches the acting account to Ann so the page is viewed by someone other than its
        // owner.
        server.signUp("Ann");
        Activity page = openBosPage();
        ViewPager tabs = page.findViewById(com.evratix.baseproject.R.id.vp_fragment);
        List<String> months = new ArrayList<>();
        for (int i = 0; i < 250 && months.isEmpty(); i++) {
            // Alternates the pager between items 1 and 0 on each round, selecting item 1 again
            // every other round until a month title appears.
            tabs.setCurrentItem(i % 2 == 0 ? 1 : 0);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // Gathers every tv_title_time text in the whole window, so a second month row would
            // show up as a second list entry.
            collectTexts(page.getWindow().getDecorView(), R.id.tv_title_time, months);
        }
        // Formats the current year and month in the pattern yyyy-MM; the expected list is exactly
        // one such entry, since every photo was posted just now.
        String month = new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date());
        assertEquals("[" + month + "]", months.toString());

        // scrolling to the end asks the next page after the last photo shown: there is none
        long oldest = server.server.stored("feeds").get(0).getAsJsonArray("images").get(0).getAsJsonObject().get("id").getAsLong();
        // requestNetData is called by reflection. ClassParameter pins the boxed Long and primitive
        // boolean types so the method lookup matches its declared signature.
        ReflectionHelpers.callInstanceMethod(photoTab(((FragmentActivity) page).getSupportFragmentManager()), "requestNetData",
                ReflectionHelpers.ClassParameter.from(Long.class, oldest), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // A fixed wait of 50 rounds (about 1 s), because the expected outcome is that nothing
        // changes, so there is no state to poll for.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        months.clear();
        collectTexts(page.getWindow().getDecorView(), R.id.tv_title_time, months);
        // If the next page re-added the same photos, another row with the same month would appear
        // and the list would hold two entries.
        assertEquals("[" + month + "]", months.toString());
    }

    /**
     * Bo follows Ann: Bo's Following list shows Ann as followed; Ann's page for Bo offers Follow, whose tap makes them friends
     * (the "Mention a friend" list of each names the other).
     */
    @Test
    public void followStateIsTheViewers() throws Exception {
        // Ann's id is kept for the follow URL; logging back in as Bo makes the PUT mean "Bo
        // follows Ann".
        long ann = server.signUp("Ann").getUser_id();
        server.logIn("Bo");
        server.call("PUT", "api/v2/user/followUser/" + ann);
        // page_type 1 with Bo's id as page_data opens the Following list whose owner is Bo.
        Intent followings = new Intent(RuntimeEnvironment.getApplication(), com.evratix.thinksnsplus.modules.follow_fans.FollowFansListActivity.class)
                .putExtra("page_type", 1).putExtra("page_data", bo.getUser_id());
        Activity list = Robolectric.buildActivity(com.evratix.thinksnsplus.modules.follow_fans.FollowFansListActivity.class, followings).setup().get();
        CheckBox annRow = null;
        for (int i = 0; i < 250 && annRow == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            View root = list.getWindow().getDecorView();
            // Measuring and laying out to an exact 480x800 makes the RecyclerView create its rows;
            // without that, iv_user_follow would never be found.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            annRow = root.findViewById(R.id.iv_user_follow);
        }
        // The row's CheckBox must both read "Following" and be checked.
        assertEquals("Following", annRow.getText().toString());
        assertTrue(annRow.isChecked());

        // Ann now views Bo's page; she does not follow him yet.
        server.logIn("Ann");
        Activity page = openBosPage();
        TextView follow = page.findViewById(R.id.tv_follow);
        // The bean from bosPage has followings_count 0, so "Following 1" can only come from the
        // server's data for Bo (he follows Ann). This proves the page has loaded.
        for (int i = 0; i < 250 && !"Following 1".equals(((TextView) page.findViewById(R.id.tv_user_follow)).getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Ann does not follow Bo yet, so the button still offers Follow.
        assertEquals("Follow", follow.getText().toString());
        page.findViewById(R.id.ll_follow_container).performClick();
        // A fixed wait for the follow request and the button update after the tap.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Following each other", follow.getText().toString());
        // Asked as Ann, the mutual-follow list's first entry must be Bo.
        assertEquals("Bo", server.call("GET", "api/v2/user/follow-mutual").getAsJsonArray().get(0).getAsJsonObject().get("name").getAsString());
    }

    /** Back on Bo's page after leaving it (a chat opened and closed), Ann's next tap on Follow takes her follow back. */
    @Test
    public void aTapAfterComingBackUndoesTheFollow() throws Exception {
        long ann = server.signUp("Ann").getUser_id();
        server.logIn("Bo");
        server.call("PUT", "api/v2/user/followUser/" + ann);
        server.logIn("Ann");
        // Keeps the controller, not just the activity, so the test can drive the lifecycle with
        // pause and resume.
        ActivityController<MyFindPersonalPageActivity> page = bosPage();
        TextView follow = page.get().findViewById(R.id.tv_follow);
        for (int i = 0; i < 250 && !"Following 1".equals(((TextView) page.get().findViewById(R.id.tv_user_follow)).getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        page.get().findViewById(R.id.ll_follow_container).performClick();
        // Pausing and resuming right after the tap stands for leaving the page and coming back,
        // which the next tap must survive.
        page.pause().resume();
        for (int i = 0; i < 60; i++) { // a second apart, as the button takes one tap a second
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Following each other", follow.getText().toString());

        // The second tap on the same page must now undo Ann's follow.
        page.get().findViewById(R.id.ll_follow_container).performClick();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Follow", follow.getText().toString());
        // As Ann, the mutual list is empty once her follow is taken back.
        assertEquals(0, server.call("GET", "api/v2/user/follow-mutual").getAsJsonArray().size());
    }

    /**
     * Depth-first search through each fragment and its child fragment manager; returns the first
     * PersonalPhotoFragment found, or null, which would make the reflective call fail.
     */
    private static Fragment photoTab(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = fragment instanceof PersonalPhotoFragment ? fragment : photoTab(fragment.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }

    /** Opens Bo's page the way a follower row or the Find tab's head icon does. */
    private Activity openBosPage() {
        return bosPage().get();
    }

    /**
     * Starts the page through startPersonalPage from a bare caller activity, then builds the
     * activity from the intent the shadow recorded. The page therefore gets exactly the extras the
     * app sends: Bo's id and name, with counts of 0.
     */
    private ActivityController<MyFindPersonalPageActivity> bosPage() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MyFindPersonalPageFragment.startPersonalPage(caller, new Gson().fromJson("{\"user_id\":" + bo.getUser_id()
                + ",\"name\":\"Bo\",\"extra\":{\"followers_count\":0,\"followings_count\":0}}", UserInfoBean.class));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(MyFindPersonalPageActivity.class, intent).setup();
    }

    /**
     * Pre-order walk of the view tree that adds the text of every view with the given id; such a
     * view must be a TextView, or the cast throws.
     */
    private static void collectTexts(View view, int id, List<String> texts) {
        if (view.getId() == id) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }

    @After
    public void tearDown() {
        // Restores the default schedulers that setUp replaced with trampoline.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
    }
}
