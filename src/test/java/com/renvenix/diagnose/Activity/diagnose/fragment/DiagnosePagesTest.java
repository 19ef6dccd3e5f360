package com.renvenix.diagnose.Activity.diagnose.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renvenix.diagnose.widget.view.ClearEditText;
import com.renvenix.diagnose.widget.view.DynamicButtonGroup;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseBundles;
import com.renvenix.diagnose.Activity.BaseFragment2;
import com.renvenix.diagnosemodule.bean.BasicCentralGateWayNetWorkLayoutBean;
import com.renvenix.diagnosemodule.bean.BasicJLDatastreamBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicInputBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.renvenix.diagnosemodule.service.DiagnoseService;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.FeedbackUtil;
import com.renvenix.x431.diag.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.diag.datastream.AppInitializer;
import app.diagnose.manager.DiagnoseDataListener;
import app.diagnose.manager.DiagnoseManager;
import app.diagnose.fragment.DashboardFragment;
import app.diagnose.fragment.CentralGateWayFragment2;
import com.renvenix.diagnose.Activity.diagnose.view.DualTopoView;
import com.renvenix.diagnosemodule.bean.BasicDualHighSpeedLayoutBean;
import com.evratix.baseproject.widget.DashboardView;
import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.socket.utils.DiagCarInfo;
import app.diagnose.manager.HintInputConfirmListener;
import java.util.List;

/** The pages the diagnosis software opens in DiagnoseActivity, behind the connector licence check. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosePagesTest {
    /** What reached the diagnosis service: "what|type|cmd". */
    private final List<String> sent = new ArrayList<>();
    /**
     * A fresh activity is built for each test in bindTheEngine.
     */
    private DiagnoseActivity activity;

    @Before
    public void bindTheEngine() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.getInstance().start(); // as the launcher (GuideViewModel) does
        // The handler runs on the main looper, so messages the activity sends are recorded as the
        // looper runs. This is why every check on sent follows an idle.
        Messenger engine = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Object cmd = msg.getData().get("cmd");
                // A byte-array command is written as two lowercase hex digits per byte. For
                // example, bytes 0x01 and 0x0a give "010a". Any other command is appended as it
                // is.
                if (cmd instanceof byte[]) {
                    StringBuilder hex = new StringBuilder();
                    for (byte b : (byte[]) cmd) hex.append(String.format("%02x", b));
                    cmd = hex;
                }
                // When the bundle has no "type" string, getString returns null and the entry shows
                // "null" in that place.
                sent.add(msg.what + "|" + msg.getData().getString("type") + "|" + cmd);
            }
        });
        // Robolectric hands this binder to any bindService call for DiagnoseService's component.
        // This is how the activity's messages reach the recording handler.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DiagnoseService.class), engine.getBinder());
        activity = Robolectric.buildActivity(DiagnoseActivity.class, new Intent(app, DiagnoseActivity.class))
                .create().start().resume().get();
        activity.getDiagnoseManager().clearRunningInfo(); // no diagnosis state left by another test
        // The bind happens after the service mapping is registered, and the idle below lets the
        // connection be delivered before any test sends.
        activity.getDiagnoseManager().bindDiagService(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens a page by class name with its bundle. The transaction is executed at once so the
     * fragment's views exist on return, and idling runs the work the page posted while starting.
     */
    private void open(Class<?> page, android.os.Bundle data) {
        activity.showFragmentByClass(page.getName(), data, false);
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aChosenMenuEntryGoesBackToTheEngine() {
        // Two entries, "Engine" at position 0 and "ABS" at position 1. The test clicks the one at
        // position 1.
        ArrayList<BasicMenuBean> menu = new ArrayList<>();
        for (String title : new String[]{"Engine", "ABS"}) {
            menu.add(new Gson().fromJson("{\"title\":\"" + title + "\",\"hadChoiced\":\"0\",\"hasHelp\":\"0\"}", BasicMenuBean.class));
        }
        open(MenuFragment.class, DiagnoseBundles.buildMenuHelpBundle("310", "Systems", "", 0, 0, menu));

        ListView list = activity.findViewById(R.id.gridview_menu);
        // The row is built straight from the adapter, so its views can be read and clicked without
        // the list being laid out.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("ABS", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.findViewById(R.id.ll_menu_first).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Before the diagnosis runs (status < 2) the choice goes back as its decimal position, message 17.
        assertEquals("17|" + FeedbackUtil.getMenuListType() + "|1", sent.get(sent.size() - 1));
    }

    @Test
    public void aMenuEntryWithHelpShowsItsHelpButtonWhichAsksTheEngine() {
        ArrayList<BasicMenuBean> menu = new ArrayList<>();
        // With hasHelp "1", the row's help button must be visible. With "0", as in the other menu
        // tests, no help button is checked.
        menu.add(new Gson().fromJson("{\"title\":\"Engine\",\"hadChoiced\":\"0\",\"hasHelp\":\"1\"}", BasicMenuBean.class));
        open(MenuFragment.class, DiagnoseBundles.buildMenuHelpBundle("330", "Systems", "", 0, 0, menu));

        ListView list = activity.findViewById(R.id.gridview_menu);
        View help = list.getAdapter().getView(0, null, list).findViewById(R.id.helpbt);
        assertEquals(View.VISIBLE, help.getVisibility());
        // The count is taken first so the test can check that the help click sent exactly one
        // message.
        int before = sent.size();
        help.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // car type 330 asks for the help with command 78, the entry's position and the sequence
        assertEquals(before + 1, sent.size());
        assertEquals("3|78|100000000", sent.get(sent.size() - 1));
    }

    @Test
    public void anInputDialogRefusesAnEmptyFieldAndSendsWhatWasTyped() {
        // The third argument of HintInputConfirmListener, "75", comes back as the message type.
        // The typed text comes back as the command, giving "3|75|1234".
        ClearEditText field = new ClearEditText(activity);
        field.setHint("");
        DiagnoseDataListener listener = (DiagnoseDataListener) activity.getDiagnoseManager().getDataListenerInstance();
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(activity).setView(field)
                .setPositiveButton("OK", new HintInputConfirmListener(listener, field, "75")).show();
        int before = sent.size();

        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the field empty, nothing is sent, and the toast with dialog_input_no_null is the
        // only reaction.
        assertEquals(before, sent.size());
        assertEquals(activity.getString(com.renvenix.diagnosemodule.R.string.dialog_input_no_null), ShadowToast.getTextOfLatestToast());

        field.setText("1234");
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3|75|1234", sent.get(sent.size() - 1));
    }

    @Test
    public void aMultiInputPageSendsWhatWasTyped() {
        ArrayList<BasicInputBean> fields = new ArrayList<>();
        // One editable field titled "Odometer". Its text box is edit_mulit, and button1 sends what
        // it holds.
        fields.add(new Gson().fromJson("{\"title\":\"Odometer\",\"inputType\":\"0\",\"prefix\":\"km\",\"canEdit\":true}", BasicInputBean.class));
        android.os.Bundle data = new android.os.Bundle();
        data.putSerializable("InputData", fields);
        data.putString("Title", "Odometer");
        data.putString("type", "");
        open(MultiInputFragment.class, data);

        ((EditText) activity.findViewById(R.id.edit_mulit)).setText("12");
        activity.findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // command 84: 1, one value, its length 3, then "12" and its 0 terminator
        assertEquals("24|84|01010003313200", sent.get(sent.size() - 1));
    }

    /**
     * Builds a list of one system, named as given, holding a single fault code whose title is the
     * code and whose context is the text.
     */
    private static ArrayList<BasicSystemStatusBean> system(String name, String code, String text) {
        BasicFaultCodeBean fault = new BasicFaultCodeBean();
        fault.setTitle(code);
        fault.setContext(text);
        ArrayList<BasicFaultCodeBean> codes = new ArrayList<>();
        codes.add(fault);
        BasicSystemStatusBean system = new BasicSystemStatusBean();
        system.setSystemName(name);
        system.setSystemFaultCodeBean(codes);
        ArrayList<BasicSystemStatusBean> systems = new ArrayList<>();
        systems.add(system);
        return systems;
    }

    @Test
    public void theComparePageShowsACodeTheRepairCleared() {
        ArrayList<BasicMenuBean> menu = new ArrayList<>();
        menu.add(new Gson().fromJson("{\"title\":\"Engine\",\"hadChoiced\":\"0\",\"hasHelp\":\"0\"}", BasicMenuBean.class));
        // A menu page is opened first because the compare page is shown through the BaseFragment2
        // in the container, as a diagnosis page would show it.
        open(MenuFragment.class, DiagnoseBundles.buildMenuHelpBundle("310", "Systems", "", 0, 0, menu));
        android.os.Bundle runs = new android.os.Bundle();
        // The chosen earlier run has P0301 and this run has P0420. P0301 is absent from this run,
        // so it is the code the page must list as cleared.
        runs.putSerializable("ChosenSystemStatus", system("ECM", "P0301", "Cylinder 1 misfire"));
        runs.putSerializable("SystemStatus", system("ECM", "P0420", "Catalyst efficiency"));

        // A diagnosis page opens the compare page with the run chosen before and this run.
        ((BaseFragment2) activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_contanier))
                .showFragment(SystemStatusCompareFragment.class.getName(), runs);
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        ExpandableListView list = activity.findViewById(R.id.lv_sys_code_list);
        // Child 1 of group 0 is the entry checked. Its title joins the code and the text with one
        // space, and its status text is system_code_compare_cleared.
        View cleared = list.getExpandableListAdapter().getChildView(0, 1, false, null, list);
        assertEquals("P0301 Cylinder 1 misfire", ((TextView) cleared.findViewById(R.id.tv_sys_code_compare_sub_item_title)).getText().toString());
        assertEquals(activity.getString(R.string.system_code_compare_cleared),
                ((TextView) cleared.findViewById(R.id.tv_sys_code_compare_sub_item_post)).getText().toString());
    }

    @Test
    public void theGatewayPageSendsTheButtonChosen() {
        activity.getRunningInfoLocal().setDiagnoseStatue(1); // the diagnosis runs
        // Two buttons, "Read" and "Clear". The test taps "Clear" at index 1 and expects one
        // message of type 93.
        BasicCentralGateWayNetWorkLayoutBean network = new Gson().fromJson("{\"title\":\"Gateway\",\"help\":\"\",\"arrEcuData\":[],"
                + "\"arLayoutLineColor\":[],\"arBtn\":[{\"title\":\"Read\"},{\"title\":\"Clear\"}]}", BasicCentralGateWayNetWorkLayoutBean.class);
        android.os.Bundle data = new android.os.Bundle();
        data.putSerializable("central_data", network);
        open(CentralGateWayNetWorkFragment.class, data);

        DynamicButtonGroup buttons = activity.findViewById(R.id.at_btn);
        assertEquals("Clear", ((TextView) buttons.getChildAt(1)).getText().toString());
        buttons.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("24|93|01", sent.get(sent.size() - 1));
    }

    /** One frame of the engine speed and battery voltage streams. */
    private static ArrayList<BasicDataStreamBean> frame(String rpm, String volts) {
        ArrayList<BasicDataStreamBean> frame = new ArrayList<>();
        frame.add(new Gson().fromJson("{\"id\":\"1\",\"sn\":1,\"title\":\"Engine speed\",\"value\":\"" + rpm
                + "\",\"unit\":\"rpm\",\"valuestatus\":\"\"}", BasicDataStreamBean.class));
        frame.add(new Gson().fromJson("{\"id\":\"2\",\"sn\":2,\"title\":\"Battery voltage\",\"value\":\"" + volts
                + "\",\"unit\":\"V\",\"valuestatus\":\"\"}", BasicDataStreamBean.class));
        return frame;
    }

    /**
     * Reads a TextView's text below parent by its id. The cast fails if the id belongs to a view
     * of another kind.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void aDataStreamShowsValuesAndUnitsAndPagesToTheGraph() {
        String type = DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW;
        // The first frame's battery voltage row, at position 1, must show its title, value and
        // unit as three separate texts.
        open(DataStreamShowFragment.class, DiagnoseBundles.buildDataStreamBundle(type, frame("850", "14.2"), "Live data", "1", "2"));
        ListView list = activity.findViewById(R.id.lv_datastream);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Battery voltage 14.2 V", text(row, R.id.title) + " " + text(row, R.id.value) + " " + text(row, R.id.unit));

        // The next frames come as DiagnoseDataBusiness hands them on.
        DiagnoseDataListener listener = (DiagnoseDataListener) activity.getDiagnoseManager().getDataListenerInstance();
        // The listener takes the frame with the same type the page was opened with. Afterwards the
        // first row shows 910 in place of 850.
        listener.onDiagnoseDatastreamCallback(type, frame("910", "14.1"), "", "", "");
        row = list.getAdapter().getView(0, null, list);
        assertEquals("910", text(row, R.id.value));

        row.findViewById(R.id.grap_btn).performClick(); // pages to the graph of the row's stream
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CombineGraphFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_contanier).getClass());
        // Two frames arrive while the graph page shows. Its series then holds two points, and the
        // second is 1500.
        listener.onDiagnoseDatastreamCallback(type, frame("1200", "14.0"), "", "", "");
        listener.onDiagnoseDatastreamCallback(type, frame("1500", "13.9"), "", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.combinedGraphContainer);
        View graph = (View) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem()); // the page the pager shows (no window here)
        assertEquals("Engine speed 1500 rpm", text(graph, R.id.customCombine_single_grap_title) + " "
                + text(graph, R.id.customCombine_single_value) + " " + text(graph, R.id.customCombine_unit));
        // The chart's private "series" field is read by reflection to count the plotted points and
        // read their values.
        com.renvenix.achartengineslim.model.XYSeries plotted = ReflectionHelpers.getField(
                ((com.renvenix.achartengineslim.DataStreamGraphicalView) find(graph, com.renvenix.achartengineslim.DataStreamGraphicalView.class)).getChart(), "series");
        assertEquals(2, plotted.getItemCount());
        assertEquals(1500.0, plotted.getY(1), 0);

        activity.onBackPressed(); // back to the list, which takes the frames again
        activity.getSupportFragmentManager().executePendingTransactions();
        listener.onDiagnoseDatastreamCallback(type, frame("2000", "13.8"), "", "", "");
        // The list is looked up again after going back, because the view shown then need not be
        // the instance found before.
        list = activity.findViewById(R.id.lv_datastream);
        assertEquals("2000", text(list.getAdapter().getView(0, null, list), R.id.value));
    }

    @Test
    public void inTheRollingModeTurningPastAGroupAsksTheEngineForTheNextPage() {
        android.os.Bundle graph = new android.os.Bundle(); // 20 streams sent 15 a page, charted 4 a pager page
        // The mask has one '1' for each of the 20 streams given in KEY_COUNT.
        graph.putString(DiagnoseBaseFragment2.KEY_MASK, "11111111111111111111");
        graph.putString(DiagnoseBaseFragment2.KEY_SHOW_TYPE, "900");
        graph.putInt(DiagnoseBaseFragment2.KEY_COUNT, 20);
        graph.putInt(DiagnoseBaseFragment2.KEY_CUR_PAGE, 0);
        open(CombineGraphFragment.class, graph);
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.combinedGraphContainer);
        assertEquals(6, pager.getAdapter().getCount()); // 4, 4, 4, 3 of the first page; 4, 1 of the second

        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4|34|0", sent.get(sent.size() - 1)); // within the page: no turn
        pager.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4|34|8", sent.get(sent.size() - 1)); // 8: the next page
        com.renvenix.diagnosemodule.wiget.LoadDialog.dismiss(activity);
    }

    @Test
    public void theRemoteMultipleGraphModePagesTheDataStreamToTheGraphGrid() throws Exception {
        String type = DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW;
        open(DataStreamShowFragment.class, DiagnoseBundles.buildDataStreamBundle(type, frame("850", "14.2"), "Live data", "1", "2"));
        // A message with what 54 and cmd "graph_multiple", sent through the activity's reply
        // messenger, must switch the container to DataStreamGraphFragment.
        Message mode = Message.obtain(null, 54); // the remote side's graph mode, as the diagnosis service passes it on
        android.os.Bundle cmd = new android.os.Bundle();
        cmd.putString("cmd", "graph_multiple");
        mode.setData(cmd);
        activity.getReplyMessenger().send(mode);
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(DataStreamGraphFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_contanier).getClass());

        DiagnoseDataListener listener = (DiagnoseDataListener) activity.getDiagnoseManager().getDataListenerInstance();
        listener.onDiagnoseDatastreamCallback(type, frame("1200", "14.0"), "", "", "");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the grid redraws once a second
        listener.onDiagnoseDatastreamCallback(type, frame("1500", "13.9"), "", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.gridGraphContainer);
        // instantiateItem builds the pager's first page, a GridView with one tile per stream. Tile
        // 1 is the battery voltage.
        GridView grid = (GridView) pager.getAdapter().instantiateItem(pager, 0);
        View tile = grid.getAdapter().getView(1, null, grid);
        // The grid tile shows the value with its unit in brackets, as "13.9(V)", unlike the list's
        // separate unit text.
        assertEquals("Battery voltage 13.9(V)", text(tile, R.id.tv_name) + " " + text(tile, R.id.tv_currentValue));
        com.renvenix.achartengineslim.model.XYSeries plotted = ReflectionHelpers.getField(
                ((com.renvenix.achartengineslim.DataStreamGraphicalView) find(tile, com.renvenix.achartengineslim.DataStreamGraphicalView.class)).getChart(), "series");
        assertEquals(2, plotted.getItemCount());
        // The series holds only the two frames that arrived on the grid page, 14.0 then 13.9. The
        // 14.2 of the frame the list opened with is not among them.
        assertEquals(14.0, plotted.getY(0), 0);
        assertEquals(13.9, plotted.getY(1), 0);
    }

    @Test
    public void aGridOfOneStreamShowsItsLargeGraphWithEachFrame() throws Exception {
        String type = DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW;
        // With a single stream, the grid page shows its large graph, rl_large_graph, which the
        // test then reads.
        open(DataStreamShowFragment.class, DiagnoseBundles.buildDataStreamBundle(type, speed("850"), "Live data", "1", "1"));
        Message mode = Message.obtain(null, 54);
        android.os.Bundle cmd = new android.os.Bundle();
        cmd.putString("cmd", "graph_multiple");
        mode.setData(cmd);
        activity.getReplyMessenger().send(mode);
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().executePendingTransactions();

        DiagnoseDataListener listener = (DiagnoseDataListener) activity.getDiagnoseManager().getDataListenerInstance();
        listener.onDiagnoseDatastreamCallback(type, speed("1200"), "", "", "");
        listener.onDiagnoseDatastreamCallback(type, speed("1500"), "", "", ""); // the large graph stays and takes this one too
        shadowOf(Looper.getMainLooper()).idle();
        View graph = activity.findViewById(R.id.rl_large_graph);
        assertEquals(View.VISIBLE, graph.getVisibility());
        assertEquals("Engine speed 1500 rpm", text(graph, R.id.customCombine_single_grap_title) + " "
                + text(graph, R.id.customCombine_single_value) + " " + text(graph, R.id.customCombine_unit));
        com.renvenix.achartengineslim.model.XYSeries plotted = ReflectionHelpers.getField(
                ((com.renvenix.achartengineslim.DataStreamGraphicalView) find(graph, com.renvenix.achartengineslim.DataStreamGraphicalView.class)).getChart(), "series");
        assertEquals(2, plotted.getItemCount());
        assertEquals(1500.0, plotted.getY(1), 0);
    }

    /**
     * subList returns a view of the two-stream list, so its one element is copied into a new
     * ArrayList that beans can be passed in.
     */
    private static ArrayList<BasicDataStreamBean> speed(String rpm) {
        return new ArrayList<>(frame(rpm, "14.0").subList(0, 1));
    }

    /**
     * Depth-first search that returns parent itself or the first descendant of the given class in
     * child order, and null when there is none. Callers cast the result without checking for null.
     */
    private static View find(View parent, Class<?> type) {
        if (type.isInstance(parent)) return parent;
        if (parent instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) parent).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) parent).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theStreamsChosenOnTheSelectPageGoBackToTheEngine() {
        ArrayList<BasicSelectMenuBean> menu = new ArrayList<>();
        for (String title : new String[]{"Engine speed", "Battery voltage", "Coolant temperature"}) {
            // num is set from menu.size() before each add, so the three entries get 0, 1 and 2.
            menu.add(new Gson().fromJson("{\"title\":\"" + title + "\",\"num\":" + menu.size() + "}", BasicSelectMenuBean.class));
        }
        // The engine's select-data-stream list, through the data listener the business registers with the engine.
        activity.getDiagnoseManager().getDataListenerInstance().onDiagnoseDatastreamSelectMenuDataCallback(
                DiagnoseConstants.UI_TYPE_DATA_STREAM_SELECT_NEW, menu, false);
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.gridview_select);
        View row = grid.getAdapter().getView(1, null, grid);
        assertEquals("Battery voltage", text(row, R.id.tv_list_title));
        android.view.ViewGroup buttons = activity.findViewById(R.id.bottom_right_layout);
        int before = sent.size();

        buttons.getChildAt(1).performClick(); // nothing chosen: not sent
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, sent.size());
        assertEquals(activity.getString(R.string.toast_need_one_item), ShadowToast.getTextOfLatestToast());

        row.performClick(); // a tap on the row
        buttons.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // For example, with only "Battery voltage" of three streams chosen, the command is "010".
        assertEquals("3|3|010", sent.get(sent.size() - 1)); // one check bit a stream
    }

    @After
    public void forgetTheCar() {
        ReflectionHelpers.setStaticField(com.renvenix.diagnose.Activity.diagnose.datastream.DataStreamManager.class, "instance", null);
        com.renvenix.diagnose.Common.AppConstants.BRAND_MENU_LIST = null; // the select adapter's cache
        com.renvenix.diagnose.Common.AppConstants.CURRENT_STATE_INDEX = -1;
        // Clears the car that the vehicle data test stores in the manager by reflection.
        ReflectionHelpers.setField(DiagnoseManager.getInstance(), "mDiagCarInfo", null);
    }

    /** The JL vehicle data frame of items "id:value" (a "!" after the value: its voltage warning is on). */
    private static ArrayList<BasicJLDatastreamBean> jlFrame(String... items) {
        // Each item is split at ":" into id and value after "!" is removed, and volWarning is true
        // only when the item ends in "!". For example, "6:1!" gives dsID 6, value "1" and a
        // warning.
        ArrayList<BasicJLDatastreamBean> frame = new ArrayList<>();
        for (String item : items) {
            String[] idValue = item.replace("!", "").split(":");
            frame.add(new Gson().fromJson("{\"dsID\":" + idValue[0] + ",\"dataStreamValue\":\"" + idValue[1]
                    + "\",\"totalNumber\":1,\"volWarning\":" + item.endsWith("!") + "}", BasicJLDatastreamBean.class));
        }
        return frame;
    }

    @Test
    public void theVehicleDataPageShowsEachItemWithItsUnitAndWarns() {
        DiagCarInfo car = new DiagCarInfo(); // as the diagnosis start records the car
        car.setPackageId("BMW");
        car.setVin("WBA3A5C50CF256985");
        ReflectionHelpers.setField(DiagnoseManager.getInstance(), "mDiagCarInfo", car);
        CarIcon software = new CarIcon(); // the car's software, installed for the connector in use
        // The software's serial number is read from the same "serialNo" preference, so the
        // installed entry belongs to the connector in use.
        software.setSerialNo(com.renvenix.framework.cache.PreferenceHelper.getInstance(activity).getString("serialNo", ""));
        software.setSoftPackageId("BMW");
        software.setName("BMW");
        CarIconManager.getInstance(activity).updateCarIcon(software);

        // Nothing in the tree opens the page (DiagnoseDataBusiness.handleJlDatastream, which would, is reached by nothing):
        // it opens with its first frame, as DiagnoseActivity opens a page.
        android.os.Bundle data = new android.os.Bundle();
        // Two items, 4 and 5. Item 5's value of 42 appears in row 1 with the unit km/h.
        data.putSerializable("InputData", jlFrame("4:850", "5:42"));
        data.putString("DataType", "1");
        open(VehicleDataFragment.class, data);
        ListView list = activity.findViewById(R.id.lv_vehicle_data);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("42 km/h", text(row, R.id.tv_vehicle_data_value) + " " + text(row, R.id.tv_vehicle_data_unit));
        assertEquals("WBA3A5C50CF256985", ((TextView) activity.findViewById(R.id.tv_vehicle_vin_content)).getText().toString());

        // The next frame goes to the page that shows (the business' callback); it answers the engine that no key was pressed.
        activity.getDiagnoseManager().getCallback().onJlDataStream("1", jlFrame("4:910", "6:1!"));
        shadowOf(Looper.getMainLooper()).idle();
        row = list.getAdapter().getView(0, null, list);
        assertEquals("910 RPM", text(row, R.id.tv_vehicle_data_value) + " " + text(row, R.id.tv_vehicle_data_unit));
        assertEquals(activity.getString(R.string.vehicle_warning_text_0), ((TextView) activity.findViewById(R.id.tv_show_question_text)).getText().toString());
        assertEquals("24|82|00000101", sent.get(sent.size() - 1));
    }

    /** The dashboard readings: vehicle speed with its consumption (pid 13), engine speed (12) and speed ratio (17). */
    private static ArrayList<CarConsInfomationBean> readings(String speed, String rpm, String ratio) {
        // Only the pid 13 reading carries a fuel consumption, fixed at "6.5", which the
        // consumption view shows.
        ArrayList<CarConsInfomationBean> readings = new ArrayList<>();
        for (String json : new String[]{"{\"pid\":13,\"carData\":\"" + speed + "\",\"fuelConsforkm\":\"6.5\"}",
                "{\"pid\":12,\"carData\":\"" + rpm + "\"}", "{\"pid\":17,\"carData\":\"" + ratio + "\"}"}) {
            readings.add(new Gson().fromJson(json, CarConsInfomationBean.class));
        }
        return readings;
    }

    @Test
    public void theDashboardShowsTheReadingsAndTheirRefresh() {
        android.os.Bundle data = new android.os.Bundle();
        data.putSerializable("data", readings("42", "2345", "1.234"));
        open(DashboardFragment.class, data);
        DashboardView gauges = activity.findViewById(R.id.fragment_dash_board_view);
        assertEquals("42 km/h", ((TextView) gauges.getChildAt(0)).getText().toString());
        // Engine speed is shown in thousands to two decimals: 2345 gives 2.345, shown as 2.35, and
        // 900 later gives 0.9. The speed ratio 1.234 is shown as 1.23.
        assertEquals("2.35 x1000 r/min", ((TextView) gauges.getChildAt(1)).getText().toString());
        assertEquals("1.23", text(activity.findViewById(R.id.fragment_dashboard_speed_ratio), R.id.car_main_view_value));
        assertEquals("6.5", text(activity.findViewById(R.id.fragment_dashboard_consultion), R.id.car_main_view_value));

        // The next readings go to the page that shows.
        activity.getDiagnoseManager().getCallback().onList(readings("50", "900", "0.5"));
        assertEquals("50 km/h", ((TextView) gauges.getChildAt(0)).getText().toString());
        assertEquals("0.9 x1000 r/min", ((TextView) gauges.getChildAt(1)).getText().toString());
    }

    @Test
    public void theDualGatewayPageDrawsTheNetworkAndSendsTheButtonChosenOnce() {
        activity.getRunningInfoLocal().setDiagnoseStatue(1); // the diagnosis runs
        // Two CAN lines with one ECU each, one public gateway ECU, and the buttons "Read" and
        // "Clear".
        BasicDualHighSpeedLayoutBean network = new Gson().fromJson("{\"title\":\"Gateway\",\"help\":\"\","
                + "\"arLayoutLineTitle\":[\"CAN 1\",\"CAN 2\"],\"arLayoutLineColor\":[-16776961,-65536],"
                + "\"arLayoutLineECUs\":[[{\"title\":\"ECM\",\"pos\":0,\"retOpType\":0}],[{\"title\":\"ABS\",\"pos\":0,\"retOpType\":1}]],"
                + "\"arPublicECUs\":[{\"title\":\"GW\"}],\"arBtn\":[{\"title\":\"Read\"},{\"title\":\"Clear\"}]}",
                BasicDualHighSpeedLayoutBean.class);
        android.os.Bundle data = new android.os.Bundle();
        data.putSerializable("dual_data", network);
        open(CentralGateWayFragment2.class, data);

        // The topology area must hold a DualTopoView as its first child once the page is built
        // from dual_data.
        assertEquals(DualTopoView.class, ((android.view.ViewGroup) activity.findViewById(R.id.fl_menu_topo)).getChildAt(0).getClass());
        DynamicButtonGroup buttons = activity.findViewById(R.id.at_btn);
        assertEquals("Clear", ((TextView) buttons.getChildAt(1)).getText().toString());
        int before = sent.size();
        // Both clicks come before the looper is idled. Only the first is sent, so exactly one new
        // entry is expected.
        buttons.getChildAt(1).performClick();
        buttons.getChildAt(0).performClick(); // while the first choice is sent, another is not
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, sent.size());
        assertEquals("24|93|01", sent.get(sent.size() - 1));
    }

    /** The graph's max/min dialog takes measured values of more decimals than its fields do, rounded to two. */
    @Test
    public void theMaxMinDialogFillsInMeasuredValuesToTwoDecimals() {
        // 14.256 has three decimals and must be shown as "14.26". 13.9 has one and must be padded
        // to "13.90".
        com.renvenix.diagnose.widget.dialog.MaxMinDialog dialog = new com.renvenix.diagnose.widget.dialog.MaxMinDialog(activity);
        dialog.setMaxValue(14.256);
        dialog.setMinValue(13.9);
        assertEquals("14.26", ((EditText) dialog.getContentView().findViewById(R.id.edit_setMaxValue)).getText().toString());
        assertEquals("13.90", ((EditText) dialog.getContentView().findViewById(R.id.edit_setMinValue)).getText().toString());
        // With both fields filled, the dialog's button1 must be enabled.
        org.junit.Assert.assertTrue(dialog.findViewById(R.id.button1).isEnabled());
    }
}
