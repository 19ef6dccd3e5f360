/*
 * Shows a drawer list of selected data-stream names, with an over-limit notice, fed by the shared
 * DrawerController. Once the activity exists, the fragment registers as the controller's data
 * listener. It then reads the choice cap from an optional integer resource and binds the list
 * adapter. onDataChanged stores each update and pushes it to the adapter and title when they
 * exist. The listener is removed in onDestroy.
 */
package com.renvenix.diagnose.Activity.diagnose.view;

import android.content.res.Resources;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.adapter.StringSelectAdapter;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class DataStreamDrawerFragment extends Fragment implements DrawerController.DataListener {

    private TextView titleView;
    private ListView listView;
    private ArrayList<String> selectedNames;
    private ArrayList<Integer> selectedIndices;
    private StringSelectAdapter adapter;
    /**
     * Static, so all instances share one value; it is overwritten each time a fragment's activity
     * is created.
     */
    public static int maxChoiceCount = 4;
    private boolean overLimit = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DrawerController.getInstance().setDataListener(this);
        // Falls back to 4 when the app defines no integer resource with this name.
        maxChoiceCount = getIntegerResource("custom_max_choice_count", 4);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DrawerController.getInstance().removeDataListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_datastream_drawer, container, false);
    }

    private int getIntegerResource(String resName, int defaultValue) {
        Resources res = getResources();
        // getIdentifier returns 0 when no matching resource exists, which selects defaultValue.
        int id = res.getIdentifier(resName, "integer", getActivity().getPackageName());
        return id == 0 ? defaultValue : res.getInteger(id);
    }

    @Override
    public void onDataChanged(ArrayList<String> names, ArrayList<Integer> indices, boolean overLimit) {
        this.selectedNames = names;
        this.selectedIndices = indices;
        this.overLimit = overLimit;
        // Null checks are needed because the listener is registered before initViews, so an update
        // can arrive before the adapter and title exist.
        if (adapter != null) {
            adapter.setData(selectedNames, selectedIndices, overLimit, maxChoiceCount);
        }
        if (titleView != null) {
            if (overLimit) {
                titleView.setVisibility(View.VISIBLE);
                // The cap is formatted into the message, for example 4 when no override resource
                // is defined.
                titleView.setText(getString(R.string.graph_over_limit_with_number, maxChoiceCount));
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
    }

    private void initViews() {
        listView = (ListView) getActivity().findViewById(R.id.list_drawer);
        titleView = (TextView) getActivity().findViewById(R.id.drawer_title);
        // Uses the last stored flag, so an update received before initViews still sets the title
        // correctly.
        titleView.setVisibility(overLimit ? View.VISIBLE : View.GONE);
        // An empty click listener makes the title clickable, so taps on it are consumed instead of
        // reaching views underneath.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Do nothing
            }
        });
        adapter = new StringSelectAdapter(getActivity());
        listView.setAdapter(adapter);
    }
}
