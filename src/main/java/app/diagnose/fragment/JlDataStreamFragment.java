/*
 * Shows the JL data stream items passed in the fragment arguments as a plain ListView built in
 * code, one text row per item.
 */
package app.diagnose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.renvenix.diagnosemodule.bean.BasicJLDatastreamBean;

import java.util.ArrayList;

/** The JL data stream the diagnosis sent: each item's id and value (arguments InputData, DataType). */
public class JlDataStreamFragment extends BaseDiagnoseFragment2 {
    @SuppressWarnings("unchecked")
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<String> rows = new ArrayList<>();
        // No arguments, or no InputData entry, gives null here; rows then stays empty and the page
        // shows an empty list.
        ArrayList<BasicJLDatastreamBean> items = getArguments() == null ? null
                : (ArrayList<BasicJLDatastreamBean>) getArguments().getSerializable("InputData");
        if (items != null) {
            for (BasicJLDatastreamBean item : items) {
                // An item with id 7 and value 12.5 becomes the row "7  12.5", with two spaces
                // between the id and the value.
                rows.add(item.getDsID() + "  " + item.getDataStreamValue());
            }
        }
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, rows));
        return list;
    }
}
