/*
 * Checks two parts of remote-diagnosis handling. DiagnoseUiDispatcher turns command strings into
 * calls on the graph and grid listeners registered with it; a string is a command constant,
 * optionally followed by a decimal index. DiagnoseCommands and RepeatDataFilter refuse commands a
 * remote side may not send and drop a payload that repeats.
 */
package app.diagnose.remote2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteCommandTest {

    /** A remote technician's graph and grid clicks reach the screen's listeners with their index. */
    @Test
    public void remoteClicksReachTheGraphListeners() {
        List<String> seen = new ArrayList<>();
        DiagnoseUiDispatcher dispatcher = new DiagnoseUiDispatcher();
        dispatcher.setGraphInteractionListener(new DiagnoseUiDispatcher.GraphInteractionListener() {
            public void onGraphItemClick(int position) { seen.add("item" + position); }
            public void onKeyDownClick() { seen.add("key"); }
        });
        dispatcher.setGridItemClickListener(position -> seen.add("grid" + position));
        // The index is appended to the command constant, so GRAPH_ITEM_CLICK followed by 3 is
        // expected to reach onGraphItemClick(3), which is recorded as item3.
        dispatcher.dispatch(DiagnoseCommands.GRAPH_ITEM_CLICK + "3");
        dispatcher.dispatch(DiagnoseCommands.KEY_DOWN_CLICK);
        dispatcher.dispatch(DiagnoseCommands.ON_GRID_GRAPH_ITEM_CLICK + "7");
        dispatcher.dispatch(DiagnoseCommands.GRAPH_VALUE); // no data listener: ignored
        // Nothing idles a looper between the dispatches, so matching this order shows that each
        // listener runs before its dispatch returns.
        assertEquals(List.of("item3", "key", "grid7"), seen);
    }

    /** Commands a remote side may not send are refused; repeated 1800 data is dropped. */
    @Test
    public void refusedCommandsAndRepeatedData() {
        // Neither argument decides alone: ("0","1") passes, while ("0","0") and ("47","1") are
        // refused.
        assertFalse(DiagnoseCommands.isAllowedCmd("10519", "1"));
        assertFalse(DiagnoseCommands.isAllowedCmd("0", "0"));
        assertFalse(DiagnoseCommands.isAllowedCmd("47", "1"));
        assertTrue(DiagnoseCommands.isAllowedCmd("0", "1"));
        // RepeatDataFilter keeps the last payload in a static field, so it is reset here;
        // otherwise a value left by another test could make the first call below count as a
        // repeat.
        RepeatDataFilter.lastData = "";
        assertFalse(RepeatDataFilter.isRepeatedData("1800", "a"));
        assertTrue(RepeatDataFilter.isRepeatedData("1800", "a"));
        // The same payload sent under 1800 a second time is a repeat, but sent under 1801 it is
        // not reported as one.
        assertFalse(RepeatDataFilter.isRepeatedData("1801", "a"));
    }
}
