/*
 * Checks that the list adapter, asked for a row with no view to reuse, creates the row through
 * `createViewHolder` with that position's view type.
 */
package com.renvenix.feedback.b;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ItemListAdapterTest {
    @Test
    public void aNewRowIsMadeForItsViewType() {
        Context context = RuntimeEnvironment.getApplication();
        List<Integer> made = new ArrayList<>();
        // The subclass declares two view types that alternate with position parity. It records
        // each type passed to `createViewHolder`.
        ItemListAdapter<ItemListAdapter.ItemViewHolder, String> adapter = new ItemListAdapter<ItemListAdapter.ItemViewHolder, String>(context, Arrays.asList("a", "b", "c")) {
            @Override public int getViewTypeCount() { return 2; }
            @Override public int getItemViewType(int position) { return position % 2; }
            @Override public ItemViewHolder createViewHolder(ViewGroup parent, int viewType) {
                made.add(viewType);
                return new ItemViewHolder(new View(context));
            }
            @Override public void bindViewHolder(ItemViewHolder holder, int position) { }
        };

        // Position 2 gives 2 % 2 = 0, and the null convert view leaves nothing to reuse.
        adapter.getView(2, null, new FrameLayout(context));

        // The expected list [0] fails if the holder is made more than once or is given the
        // position instead of the type.
        assertEquals(Arrays.asList(0), made);
    }
}
