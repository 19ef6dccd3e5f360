/*
 * Posts a feed, article, question, answer, circle or circle post to the server, routes a link
 * naming its id through CustomWEBActivity.routeUrl, starts whichever screen the routing picks and
 * compares the shown text with what was posted. open ties these steps together: it captures the
 * started Intent, builds the activity class that Intent names, and polls until tv_content has
 * text, while textOf reads any TextView by id. setUp signs an account up before each test, and the
 * checks of tv_name expect that account's name as author.
 */
package com.evratix.thinksnsplus.modules.settings.aboutus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import appserver.AppServerRule;
import com.us.evtavo.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The advert/route links CustomWEBActivity sends to a detail screen show that item, read from the community API. */
@RunWith(RobolectricTestRunner.class)
public class CustomWEBActivityDetailTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    @Before
    public void setUp() throws Exception {
        server.signUp("Bo");
    }

    /**
     * Sends a POST with field pairs and returns the new record's id as a string, which the link
     * URLs then embed.
     */
    private String post(String path, String... fields) throws Exception {
        return server.call("POST", path, fields).getAsJsonObject().get("id").getAsString();
    }

    @Test
    public void feedLinkShowsTheFeed() throws Exception {
        // The feed content goes as a URL-encoded query parameter instead of a field pair; %20
        // decodes to a space, giving "Coast road".
        String feed = post("api/v2/feeds/sendDynamic?feed_content=Coast%20road");
        Activity page = open("https://example.org/advert_dynamic/" + feed);
        assertEquals("Coast road", textOf(page, R.id.tv_content));
        assertEquals("Bo", textOf(page, R.id.tv_name));
    }

    @Test
    public void newsLinkShowsTheArticle() throws Exception {
        String news = post("api/v2/news/sendInfo", "title", "New scan tool", "content", "It reads all modules");
        Activity page = open("https://example.org/advert_info/" + news);
        assertEquals("It reads all modules", textOf(page, R.id.tv_content));
        assertEquals("New scan tool", textOf(page, R.id.tv_title));
    }

    @Test
    public void answerLinkShowsTheAnswer() throws Exception {
        String question = post("api/v2/qa/sendQuestion", "subject", "Why is the light on?");
        String answer = post("api/v2/qa/sendAnswer", "question_id", question, "body", "Check the fuse first");
        Activity page = open("https://example.org/advert_answer/" + answer);
        assertEquals("Check the fuse first", textOf(page, R.id.tv_content));
        assertEquals("Bo", textOf(page, R.id.tv_name));
    }

    @Test
    public void questionLinkShowsTheQuestionAndItsAnswers() throws Exception {
        String question = post("api/v2/qa/sendQuestion", "subject", "Why is the light on?");
        post("api/v2/qa/sendAnswer", "question_id", question, "body", "Loose cap");
        post("api/v2/qa/sendAnswer", "question_id", question, "body", "O2 sensor");
        Activity page = open("https://example.org/advert_question/" + question);
        // Both answers show in tv_content, joined by a newline in the order they were posted.
        assertEquals("Loose cap\nO2 sensor", textOf(page, R.id.tv_content));
        assertEquals("Why is the light on?", textOf(page, R.id.tv_title));
    }

    @Test
    public void circlePostLinkShowsThePostAndItsComments() throws Exception {
        String circle = post("api/v2/groups/createCircle", "name", "Diesel owners");
        String topic = post("api/v2/groups/sendPost", "group_id", circle, "title", "Winter tyres", "body", "Which brand?");
        post("api/v2/groups/sendPostComment", "post_id", topic, "content", "Nordic ones");
        // A post link carries two ids, the circle's first and then the post's.
        Activity page = open("https://example.org/advert_post/" + circle + "/" + topic);
        assertEquals("Which brand?", textOf(page, R.id.tv_content));
        assertEquals("Winter tyres", textOf(page, R.id.tv_title));
        assertEquals("Nordic ones", textOf(page, R.id.tv_comment));
    }

    @Test
    public void circleLinkShowsTheCircleAndItsPosts() throws Exception {
        String circle = post("api/v2/groups/createCircle", "name", "Diesel owners");
        post("api/v2/groups/sendPost", "group_id", circle, "title", "Winter tyres");
        post("api/v2/groups/sendPost", "group_id", circle, "title", "Glow plugs");
        Activity page = open("https://example.org/advert_circle/" + circle);
        assertEquals("Winter tyres\nGlow plugs", textOf(page, R.id.tv_content));
        assertEquals("Diesel owners", textOf(page, R.id.tv_circle_name));
    }

    /** Routes the link as the program does and starts the screen it opens; waits until its text has come. */
    private Activity open(String url) throws Exception {
        // A plain Activity serves as the caller only so the Intent that routeUrl starts can be
        // captured from it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CustomWEBActivity.routeUrl(caller, url);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // The screen class is loaded by the name in the Intent, since the link decides which
        // screen opens; the cast is unchecked, hence the suppression.
        @SuppressWarnings("unchecked")
        Activity page = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
        // Polls up to 250 rounds of 20 ms, about 5 seconds, until tv_content has text; every
        // routed screen therefore needs a tv_content view, or textOf throws.
        for (int i = 0; i < 250 && textOf(page, R.id.tv_content).isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }

    /**
     * The id must belong to a TextView in the page; a missing view ends in a NullPointerException
     * and a view of another type in a ClassCastException.
     */
    private static String textOf(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
