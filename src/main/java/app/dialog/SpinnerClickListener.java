/*
 * Opens the choice popup for one field of a MultiInputDialog. It closes every popup the dialog
 * tracks, registers a new SpinnerPopup for this anchor, sizes it to the anchor's width and shows
 * spinnerList. SpinnerItemListener then writes the picked entry back into the anchor.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import java.util.List;

public class SpinnerClickListener implements View.OnClickListener{
	public final TextView anchor ; 
	public final List spinnerList;
	public final MultiInputDialog multiInputDialog;
	public SpinnerClickListener(MultiInputDialog multiInputDialog,TextView anchor, List spinnerList2) {
		this.multiInputDialog = multiInputDialog;
		this.anchor = anchor;
		this.spinnerList = spinnerList2;
	}
	@Override
	public void onClick(View v) { 
		for (TextView view : MultiInputDialog.getPopupMap(multiInputDialog).keySet()){
			MultiInputDialog.getPopupMap(multiInputDialog).get(view).dismissPopup();
		}
		if (MultiInputDialog.getPopupMap(multiInputDialog).containsKey(anchor)) {
			// Replaces any earlier popup for this anchor so the map keeps one entry per field.
			MultiInputDialog.getPopupMap(multiInputDialog).remove(anchor);
		}
		SpinnerPopup sp = new SpinnerPopup(MultiInputDialog.getDialogContext(multiInputDialog));
		MultiInputDialog.getPopupMap(multiInputDialog).put(anchor,sp);
		sp.setPopupWidth(anchor.getWidth());
		sp.setItemClickListener(new SpinnerItemListener(this));
		sp.showForAnchor(anchor,spinnerList);
		
	}
}
