/*
 * Shows the choice list inside the right-hand drawer and keeps it in step with DrawerManager. In
 * onActivityCreated it registers itself as the manager's single ChoiceListener, loads the choice
 * limit into the static maxChoiceCount, then binds a ChoiceGridAdapter to the activity's
 * list_drawer view. Each onChoiceUpdate pushes the lists, control flag and limit to that adapter
 * and shows the title only while control is needed. onDestroy unregisters it so the manager no
 * longer calls this fragment.
 */
package app.diag.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvenix.x431.diag.R;

import diag.ui.adapter.ChoiceGridAdapter;

import java.util.ArrayList;

public class ChoiceDrawerFragment extends Fragment implements DrawerManager.ChoiceListener {
    private ChoiceGridAdapter adapter;
    private ArrayList<Integer> choiceList;
    private ArrayList<String> dataList;
    private ListView listView;
    private boolean needCtrlNum = false;
    public static int maxChoiceCount = 4;
    private TextView titleView;

    /**
     * Looks the resource up by name at run time, so an app without that integer still works:
     * getIdentifier returns 0 when nothing matches, and the fallback is returned instead.
     */
    private int readIntegerResource(String name, int fallback) {
        int identifier = getResources().getIdentifier(name, "integer", getActivity().getPackageName());
        if (identifier == 0) {
            return fallback;
        }
        return getResources().getInteger(identifier);
    }

    /**
     * Views are found through the activity, not this fragment's own view, so list_drawer and
     * drawer_title must be in the activity's hierarchy by the time this runs. The title's starting
     * visibility follows any needCtrlNum already set by an earlier onChoiceUpdate.
     */
    private void initView() {
        this.listView = (ListView) getActivity().findViewById(R.id.list_drawer);
        TextView textView = (TextView) getActivity().findViewById(R.id.drawer_title);
        this.titleView = textView;
        textView.setVisibility(this.needCtrlNum ? View.VISIBLE : View.GONE);
        // Setting a listener makes the title clickable, so taps on it are consumed instead of
        // reaching views underneath.
        this.titleView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
            }
        });
        ChoiceGridAdapter choiceGridAdapter = new ChoiceGridAdapter(getActivity());
        this.adapter = choiceGridAdapter;
        this.listView.setAdapter(choiceGridAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_datastream_drawer, viewGroup, false);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Registration comes before initView, so an update arriving in between only sets the
        // fields; there is no adapter to fill yet, and initView does not replay them.
        DrawerManager.getInstance().setChoiceListener(this);
        // The static field is overwritten on every creation, so all readers see the value from the
        // latest fragment; 4 is used when the resource is absent.
        maxChoiceCount = readIntegerResource("custom_max_choice_count", 4);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DrawerManager.getInstance().removeChoiceListener(this);
    }

    @Override
    public void onChoiceUpdate(ArrayList<String> choices, ArrayList<Integer> selected, boolean needCtrlNum) {
        this.dataList = choices;
        this.choiceList = selected;
        this.needCtrlNum = needCtrlNum;
        ChoiceGridAdapter choiceGridAdapter = this.adapter;
        if (choiceGridAdapter != null) {
            choiceGridAdapter.setData(choices, selected, needCtrlNum, maxChoiceCount);
        }
        TextView textView = this.titleView;
        if (textView != null) {
            if (!this.needCtrlNum) {
                textView.setVisibility(View.GONE);
                return;
            }
            textView.setVisibility(View.VISIBLE);
            this.titleView.setText(getString(R.string.graph_over_limit_with_number, new Object[]{Integer.valueOf(maxChoiceCount)}));
        }
    }
}
