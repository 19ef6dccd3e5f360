/*
 * Robolectric tests for the news main screen, which lists the news from the local server's data
 * file together with any news published through the server. The first test waits for the file's
 * three articles, checks that they are ordered newest first, and opens the top one in the details
 * activity. The second test publishes 16 more articles so that the list is longer than one page.
 * It then scrolls to the end to load the next page and checks where the oldest published article
 * ends up.
 */
package com.evratix.thinksnsplus.modules.information.infomain;

import static com.renvenix.x431.diag.TestViews.awaitOnMainLooper;
import static com.renvenix.x431.diag.TestViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appserver.AppServerRule;
import com.evratix.thinksnsplus.modules.information.infodetails.InfoDetailsActivity;
import com.us.evtavo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** The news main lists the news of the data file (news.json), newest first; a tap opens the article's page. */
    @Test
    public void theFileNewsAreListedNewestFirstAndOpen() throws Exception {
        InfoActivity news = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // The list view may not exist until the screen has built its content, so the check tests
        // for null before it reads the adapter.
        awaitOnMainLooper(() -> news.findViewById(R.id.swipe_target) != null
                && ((RecyclerView) news.findViewById(R.id.swipe_target)).getAdapter().getItemCount() == 3);
        RecyclerView list = news.findViewById(R.id.swipe_target);
        // Zero passes unspecified specs, so the list measures its own content before being laid
        // out at 480 by 800.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Winter tyres: when to fit them", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Software updates for the spring", ((TextView) list.getChildAt(2).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(news).getNextStartedActivity();
        assertEquals(InfoDetailsActivity.class.getName(), opened.getComponent().getClassName());
        InfoDetailsActivity article = Robolectric.buildActivity(InfoDetailsActivity.class, opened).setup().get();
        // The article page fills in asynchronously, so the test waits for the title rather than
        // reading it at once.
        awaitOnMainLooper(() -> shows(article.getWindow().getDecorView(), "Winter tyres: when to fit them"));
        assertTrue(((TextView) article.findViewById(R.id.tv_content)).getText().toString().startsWith("Fit winter tyres once"));
    }

    /** Past a page of news (16 published and the file's 3), scrolling to the end reads the page after the last one shown. */
    @Test
    public void scrollingToTheEndReadsTheNextPage() throws Exception {
        // A signed-up user is needed for the server to accept published news.
        server.signUp("Bo");
        for (int i = 1; i <= 16; i++) {
            server.call("POST", "api/v2/news/sendInfo", "title", "News " + i);
        }
        InfoActivity news = Robolectric.buildActivity(InfoActivity.class).setup().get();
        awaitOnMainLooper(() -> news.findViewById(R.id.swipe_target) != null
                && ((RecyclerView) news.findViewById(R.id.swipe_target)).getAdapter().getItemCount() == 15);
        RecyclerView list = news.findViewById(R.id.swipe_target);
        layOut(list);
        // Scrolling far past the end reaches the last row, which triggers the load of the next
        // page.
        list.scrollBy(0, 100000);
        // 16 published articles plus the file's 3 give 19 once the second page has arrived.
        awaitOnMainLooper(() -> list.getAdapter().getItemCount() == 19);
        list.scrollToPosition(15);
        // After scrollToPosition a new layout pass is needed, or the holder at position 15 would
        // not exist.
        layOut(list);
        TextView last = list.findViewHolderForAdapterPosition(15).itemView.findViewById(R.id.tv_name);
        // Newest first puts News 16 through News 1 at positions 0 to 15, ahead of the file's
        // three, so position 15 holds News 1.
        assertEquals("News 1", last.getText().toString());
    }

    /**
     * An exact 480 by 200 size leaves room for only a few rows, so the list has an end that must
     * be scrolled to.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 200);
    }
}
