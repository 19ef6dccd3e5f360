/*
 * Drives the question editor, the question page and the answer editor through Robolectric against
 * the AppServerRule server, covering a signed-in question that gets answered and a guest's
 * question that is refused. Each screen is built from the Intent the screen before it started, so
 * the flow follows the app's own navigation. Server replies arrive off the main thread, so each
 * wait polls the main looper until the expected window text or finishing state appears.
 */
package com.evratix.thinksnsplus.modules.q_a.publish.detail;

import static com.renvenix.x431.diag.TestViews.awaitOnMainLooper;
import static com.renvenix.x431.diag.TestViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import appserver.AppServerRule;
import com.evratix.thinksnsplus.modules.q_a.answer.EditeAnswerDetailActivity;
import com.evratix.thinksnsplus.modules.q_a.detail.question.QuestionDetailActivity;
import com.us.evtavo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EditeQuestionDetailActivityTest {
    /**
     * JUnit builds a new test instance, and so a new rule, for each test method; server.server
     * gives access to what the server stored.
     */
    @Rule
    public AppServerRule server = new AppServerRule();

    /** Ask a question, see it on its page, answer it from there: the page lists the answer on return. */
    @Test
    public void aQuestionAskedIsAnsweredFromItsPage() throws Exception {
        server.signUp("Bo");
        EditeQuestionDetailActivity ask = Robolectric.buildActivity(EditeQuestionDetailActivity.class).setup().get();
        ((EditText) ask.findViewById(R.id.et_title)).setText("Why is the light on?");
        ((EditText) ask.findViewById(R.id.et_content)).setText("Since this morning");
        ask.findViewById(R.id.tv_toolbar_right).performClick();
        // The editor finishing marks the post as done, so the started Intent is read only after
        // that.
        awaitOnMainLooper(ask::isFinishing);
        Intent shown = shadowOf(ask).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), shown.getComponent().getClassName());

        // The controller is kept, not only the activity, so the page can be paused and resumed
        // later.
        ActivityController<QuestionDetailActivity> page = Robolectric.buildActivity(QuestionDetailActivity.class, shown).setup();
        awaitOnMainLooper(() -> shows(page.get().getWindow().getDecorView(), "Why is the light on?"));
        // Switches to a second account before answering, so the answer is sent by a different user
        // than the one who asked.
        server.signUp("Ann");
        page.get().findViewById(R.id.tv_toolbar_right).performClick();
        // Idles so the click's navigation runs before the started Intent is read from the page.
        shadowOf(Looper.getMainLooper()).idle();
        EditeAnswerDetailActivity answer = Robolectric.buildActivity(EditeAnswerDetailActivity.class,
                shadowOf(page.get()).getNextStartedActivity()).setup().get();
        ((EditText) answer.findViewById(R.id.et_content)).setText("Check the fuse first");
        answer.findViewById(R.id.tv_toolbar_right).performClick();
        awaitOnMainLooper(answer::isFinishing);

        // Pausing and resuming replays the return from the answer editor, and the page must show
        // the new answer after it.
        page.pause().resume();
        awaitOnMainLooper(() -> shows(page.get().getWindow().getDecorView(), "Check the fuse first"));
        assertTrue(shows(page.get().getWindow().getDecorView(), "Check the fuse first"));
    }

    /** A guest's question is refused: the editor stays open with what was typed and shows the server's answer. */
    @Test
    public void aGuestsQuestionIsRefusedAndKept() throws Exception {
        // No signUp in this test, so the question is posted as a guest.
        EditeQuestionDetailActivity ask = Robolectric.buildActivity(EditeQuestionDetailActivity.class).setup().get();
        ((EditText) ask.findViewById(R.id.et_title)).setText("Why is the light on?");
        ask.findViewById(R.id.tv_toolbar_right).performClick();
        // Waits until the server's refusal text is shown; the checks after it require the editor
        // to stay open, keep the typed title and leave the questions store empty.
        awaitOnMainLooper(() -> shows(ask.getWindow().getDecorView(), "Unauthenticated."));
        assertTrue(shows(ask.getWindow().getDecorView(), "Unauthenticated."));
        assertFalse(ask.isFinishing());
        assertEquals("Why is the light on?", ((EditText) ask.findViewById(R.id.et_title)).getText().toString());
        assertTrue(server.server.stored("questions").isEmpty());
    }
}
