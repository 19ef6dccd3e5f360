/*
 * Covers the help screens against the AppServerRule server. The first test loads
 * ServiceAndHelpActivity's common questions, follows the intent its search box starts, and
 * searches by title in QuestionSearchActivity. The second opens a question in FAQListActivity and
 * loads its answer in NotificationDetailActivityNew. Each next screen is built from the intent the
 * previous one recorded, and each list is laid out inside TestViews.awaitOnMainLooper so rows
 * exist before they are checked.
 */
package com.evratix.thinksnsplus.modules.home.message.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.modules.home.message.help.adapter.QuestionNormalAdapter;
import com.evratix.thinksnsplus.modules.home.message.notifacationlist.NotificationDetailActivityNew;
import com.renvenix.x431.diag.TestViews;
import com.us.evtavo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class ServiceAndHelpActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** The help screen lists the common questions; its search box opens the search, which finds questions by title. */
    @Test
    public void listsCommonQuestionsAndSearchesByTitle() throws Exception {
        ServiceAndHelpActivity help = Robolectric.buildActivity(ServiceAndHelpActivity.class).setup().get();
        RecyclerView common = help.findViewById(R.id.rv_question);
        // Waits until the common-question request has filled the adapter, so the count below is
        // not taken on an empty list.
        TestViews.awaitOnMainLooper(() -> common.getAdapter().getItemCount() > 0);
        // The common list holds exactly the six questions the server returns.
        assertEquals(6, ((QuestionNormalAdapter) common.getAdapter()).getData().size());

        help.findViewById(R.id.tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap only records a started intent; the search screen is then built from that intent,
        // so it receives the same extras.
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(QuestionSearchActivity.class.getName(), next.getComponent().getClassName());
        QuestionSearchActivity search = Robolectric.buildActivity(QuestionSearchActivity.class, next).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("Software");
        search.findViewById(R.id.tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView found = search.findViewById(R.id.rv_question);
        TestViews.awaitOnMainLooper(() -> {
            // Measuring and laying out to 480x1600 on each check binds the rows again, so a row
            // that arrives late becomes visible to TestViews.shows.
            found.measure(0, 0);
            found.layout(0, 0, 480, 1600);
            return TestViews.shows(found, "How do I renew the software?");
        });
        assertTrue(TestViews.shows(found, "How do I download vehicle software?"));
        assertTrue(TestViews.shows(found, "The software download stops"));
        assertTrue(TestViews.shows(found, "How do I renew the software?"));
        // Exactly three results: the titles above and nothing else.
        assertEquals(3, ((QuestionNormalAdapter) found.getAdapter()).getData().size());
    }

    /** "More" lists the questions by category; a question opens its answer. */
    @Test
    public void aQuestionOfTheFaqListOpensItsAnswer() throws Exception {
        FAQListActivity faq = Robolectric.buildActivity(FAQListActivity.class).setup().get();
        RecyclerView list = faq.findViewById(R.id.rv_question);
        TestViews.awaitOnMainLooper(() -> {
            list.measure(0, 0);
            // The 4000-pixel height leaves room for every row, including the question at child
            // index 2.
            list.layout(0, 0, 480, 4000);
            return TestViews.shows(list, "Where do I find the serial number?");
        });
        // "Connector" is shown among the rows, as one of the categories the list groups questions
        // under.
        assertTrue(TestViews.shows(list, "Connector"));
        // Children follow adapter order, so index 2 is the first question row after the leading
        // rows; the next assertion confirms it.
        View question = list.getChildAt(2);
        assertTrue(TestViews.shows(question, "Where do I find the serial number?"));
        question.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(faq).getNextStartedActivity();
        NotificationDetailActivityNew answer = Robolectric.buildActivity(NotificationDetailActivityNew.class, next).setup().get();
        TextView content = answer.findViewById(com.zenmeno.core.R.id.tv_content);
        // The answer loads after creation, so this waits until tv_content holds any text before
        // checking how it starts.
        TestViews.awaitOnMainLooper(() -> content.length() > 0);
        assertTrue(content.getText().toString().startsWith("The 12-digit serial number is on the label"));
    }
}
