package com.evratix.thinksnsplus.modules.information.infomain;

import static com.renvenix.x431.diag.TestViews.awaitOnMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

    /** The news main lists the published articles, newest first; a tap opens the article. */
    @Test
    public void theNewsAreListedNewestFirstAndOpen() throws Exception {
        server.signUp("Bo");
        server.call("POST", "api/v2/news/sendInfo", "title", "New scan tool", "content", "It reads all modules");
        String newest = server.call("POST", "api/v2/news/sendInfo", "title", "Winter tyres", "content", "Fit them early")
                .getAsJsonObject().get("id").getAsString();
        InfoActivity news = Robolectric.buildActivity(InfoActivity.class).setup().get();
        awaitOnMainLooper(() -> news.findViewById(R.id.swipe_target) != null
                && ((RecyclerView) news.findViewById(R.id.swipe_target)).getAdapter().getItemCount() == 2);
        RecyclerView list = news.findViewById(R.id.swipe_target);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Winter tyres", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("New scan tool", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(news).getNextStartedActivity();
        assertEquals(InfoDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Long.parseLong(newest), opened.getLongExtra("info_id", 0));
    }
}
