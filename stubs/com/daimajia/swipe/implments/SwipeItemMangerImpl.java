// Stand-in for AndroidSwipeLayout's item manager (com.daimajia.swipe.implments): remembers which rows are open
// across rebinding and, in Mode.Single, closes the others when one opens.
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SwipeItemMangerImpl {
    private final RecyclerSwipeAdapter<?> adapter;
    private Attributes.Mode mode = Attributes.Mode.Single;
    private final Set<Integer> openPositions = new HashSet<>();
    private final Set<SwipeLayout> shownLayouts = new HashSet<>();

    public SwipeItemMangerImpl(RecyclerSwipeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        openPositions.clear();
        shownLayouts.clear();
    }

    public void bindView(View view, int position) {
        int resId = adapter.getSwipeLayoutResourceId(position);
        SwipeLayout swipeLayout = view.findViewById(resId);
        if (swipeLayout == null) return;
        RowListener listener = (RowListener) swipeLayout.getTag(resId);
        if (listener == null) {
            listener = new RowListener();
            swipeLayout.addSwipeListener(listener);
            swipeLayout.setTag(resId, listener);
        }
        listener.position = position;
        shownLayouts.add(swipeLayout);
        if (openPositions.contains(position)) swipeLayout.open(false);
        else swipeLayout.close(false);
    }

    public void removeShownLayouts(SwipeLayout layout) {
        shownLayouts.remove(layout);
    }

    public void closeAllItems() {
        openPositions.clear();
        for (SwipeLayout layout : new ArrayList<>(shownLayouts)) layout.close(true);
    }

    /**
     * The library's row listener also closes the other rows in Single mode as soon as a swipe
     * starts; here they close only once this row reports open.
     */
    private class RowListener extends SimpleSwipeListener {
        int position;

        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Single) {
                openPositions.clear();
                for (SwipeLayout other : new ArrayList<>(shownLayouts)) if (other != layout) other.close(true);
            }
            openPositions.add(position);
        }

        @Override
        public void onClose(SwipeLayout layout) {
            openPositions.remove(position);
        }
    }
}
