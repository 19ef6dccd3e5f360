/*
 * Passes each of its three constructor forms straight to CarIconAdapter and adds no behaviour of
 * its own, so all row handling comes from that class.
 */
package diag.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;

@SuppressLint("DefaultLocale")
public class SelectableListAdapter extends CarIconAdapter {

	public SelectableListAdapter(Context context) {
		super(context);
	}
	public SelectableListAdapter(Context context,Fragment fragment,int layoutViewId) {
		super(context,fragment,layoutViewId);
	}
	public SelectableListAdapter(Context context,boolean isMultipleChoice,int layoutViewId){
		super(context,isMultipleChoice,layoutViewId);
	}
}
