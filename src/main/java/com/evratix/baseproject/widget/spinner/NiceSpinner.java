/*
 * TextView that acts as a drop-down: it displays one entry's string form, and a tap builds a fresh
 * ListPopupWindow anchored under it that lists all entries. attachDataSource fills the internal
 * list and shows the first entry; picking a row shows that entry, closes the popup and then calls
 * the listener. Entries are shown through String.valueOf, so each object's toString is what the
 * user sees.
 */
package com.evratix.baseproject.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down picker: shows the chosen entry with an arrow at its end; a tap opens the list of entries
 * below it, and picking one shows it and tells the OnSpinnerItemSelectedListener.
 */
public class NiceSpinner extends AppCompatTextView {
    private final List<Object> items = new ArrayList<>();
    private OnSpinnerItemSelectedListener listener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setOnClickListener(v -> showDropDown());
    }

    public void setArrowDrawable(int drawableId) {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
    }

    /** The entries to pick from; the first is shown. */
    public <T> void attachDataSource(List<T> dataset) {
        // Entries are copied into this view's own list, so later changes to the caller's list are
        // not seen until the next call; an empty list shows empty text.
        items.clear();
        items.addAll(dataset);
        setText(items.isEmpty() ? "" : String.valueOf(items.get(0)));
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        this.listener = listener;
    }

    public Object getItemAtPosition(int position) {
        // Indexes the copied list; a position outside it throws IndexOutOfBoundsException.
        return items.get(position);
    }

    private void showDropDown() {
        // With no entries a tap opens nothing.
        if (items.isEmpty()) {
            return;
        }
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            setText(String.valueOf(items.get(position)));
            popup.dismiss();
            if (listener != null) {
                // Runs after the text is updated and the popup dismissed; position is the index in
                // the entries list.
                listener.onItemSelected(this, view, position, id);
            }
        });
        popup.show();
    }
}
