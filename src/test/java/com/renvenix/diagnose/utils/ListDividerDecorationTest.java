/*
 * Checks where ListDividerDecoration draws its lines in a vertical RecyclerView. The test lays out
 * two 100 px rows in a 300 by 400 list. It then calls onDraw with a Canvas subclass that records
 * each drawRect call instead of painting, and compares the recorded rectangles.
 */
package com.renvenix.diagnose.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListDividerDecorationTest {

    /** A vertical list of 100 px rows gets a 4 px line across the list under each row. */
    @Test
    public void aVerticalListGetsALineUnderEachRow() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // A fixed height of 100 px makes each row's top and bottom predictable for the
                // expected rectangles.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Two items give two rows and so two lines to check.
                return 2;
            }
        });
        // Vertical orientation, a 4 px thickness and red; the thickness sets the height of each
        // expected rectangle.
        ListDividerDecoration decoration = new ListDividerDecoration(RuntimeEnvironment.getApplication(), LinearLayoutManager.VERTICAL, 4, Color.RED);
        // The decoration is added before layout, so its spacing is applied when the rows are
        // placed.
        list.addItemDecoration(decoration);
        // Exact measure specs fix the width at 300, which is why every line runs from 0 to 300.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // Layout is required so the child views have the positions that onDraw reads.
        list.layout(0, 0, 300, 400);

        List<RectF> lines = new ArrayList<>();
        // Only drawRect is overridden, so any other drawing call goes to the plain Canvas and is
        // not recorded.
        decoration.onDraw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                lines.add(new RectF(left, top, right, bottom));
            }
        }, list, new RecyclerView.State());
        // The first row spans 0 to 100, so its line occupies 100 to 104.
        assertEquals(new RectF(0, 100, 300, 104), lines.get(0));
        assertEquals(new RectF(0, 204, 300, 208), lines.get(1));
    }
}
