/*
 * Writes the entry at the tapped position of the opener's spinnerList into its anchor TextView,
 * where MultiInputDialog later reads it as that field's value; entries must be CharSequence.
 */
package app.dialog;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerItemListener  implements android.widget.AdapterView.OnItemClickListener{
	public final SpinnerClickListener spinnerClickListener;
	
	public SpinnerItemListener(SpinnerClickListener spinnerClickListener) {
		this.spinnerClickListener = spinnerClickListener;
	}

	@Override 
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		(spinnerClickListener.anchor).setText((CharSequence)spinnerClickListener.spinnerList.get(position));
	}

}
