package com.renvenix.diagnose.Activity.diagnose.adapter;

/********************************************************************************
 * Item is Adapter's item.
 *
 * The item view is checked, unchecked or removed, or a range is selected.
 *
 ********************************************************************************/
public interface ItemActionListener {

    void onItemChecked(int position);

    void onItemUnchecked(int position);

    void onItemRemoved(int position);

    /**
     * first and last mark the two ends of the selected range.
     */
    void onRangeSelected(int first, int last);

}
