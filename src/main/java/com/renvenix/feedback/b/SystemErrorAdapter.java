/*
 * Lists system error names as rows labelled by a check box, marking a row as activated when its
 * name is found in a separately supplied selection list, which the adapter only reads.
 */
package com.renvenix.feedback.b;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.renvenix.x431.diag.R;

import java.util.List;

public class SystemErrorAdapter extends ItemListAdapter {
    /**
     * Matched against row items with contains, so a row counts as selected only when an equal
     * string is in this list.
     */
    private List<String> selectedItems;

    public class SystemErrorViewHolder extends ItemViewHolder {
        private CheckBox checkBox;

        public SystemErrorViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_choose_system_error);
        }
    }

    public SystemErrorAdapter(Context context, List<String> items, List<String>
            selectedItems) {
        super(context, items);
        this.selectedItems = selectedItems;
    }

    @Override
    public void bindViewHolder(ItemViewHolder holder, int position) {
        bindSystemErrorHolder((SystemErrorViewHolder) holder, position);
    }

    @Override
    public ItemViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return createSystemErrorHolder(parent, viewType);
    }

    public SystemErrorViewHolder createSystemErrorHolder(ViewGroup parent, int viewType) {
        View view = inflate(R.layout.item_choose_system_error, parent);
        return new SystemErrorViewHolder(view);
    }

    public void bindSystemErrorHolder(SystemErrorViewHolder holder, int pos) {
        holder.checkBox.setText((CharSequence) getItems().get(pos));
        // Selection is shown through the row's activated state, not the check box's checked state;
        // a null selection list leaves every row unactivated, and rebinding on each getView resets
        // recycled rows.
        holder.itemView.setActivated(selectedItems != null && selectedItems.contains(getItems().get(pos)));
    }

}
