/*
 * Concrete binding for the video item layout. The constructor has mapBindings fill an eleven-slot
 * array, with the root FrameLayout in slot 0 and ten tagged views in slots 1 to 10. It then casts
 * each slot to the matching parameter of the parent constructor. No variables or observed fields
 * exist, so binding reduces to a dirty flag that invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads, all under the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemVideoBindingImpl extends ItemVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Each view id gets a fixed slot; the array size of 11 below is these ten slots plus slot
        // 0 for the root.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.github.iielse.imageviewer.R.id.videoView, 1);
        viewsWithIds.put(com.github.iielse.imageviewer.R.id.layout_top, 2);
        viewsWithIds.put(com.github.iielse.imageviewer.R.id.back, 3);
        viewsWithIds.put(com.github.iielse.imageviewer.R.id.start, 4);
        viewsWithIds.put(com.github.iielse.imageviewer.R.id.ll_bottom, 5);
        viewsWithIds.put(com.github.iielse.imageviewer.R.id.iv_play, 6);
        viewsWithIds.put(com.github.iielse.imageviewer.R.id.tv_cur, 7);
        viewsWithIds.put(com.github.iielse.imageviewer.R.id.progress, 8);
        viewsWithIds.put(com.github.iielse.imageviewer.R.id.tv_total, 9);
        viewsWithIds.put(com.github.iielse.imageviewer.R.id.imageView, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout container;

    public ItemVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private ItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked in the parent's parameter order, not slot order. For example, back is
        // slot 3, playButton takes iv_play from slot 6 and startButton takes start from slot 4.
        // Changing a slot number in the id map means changing it here too.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.github.iielse.imageviewer.widgets.video.ExoVideoView2) bindings[1]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Leaves the flag set so the first rebind pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        // Sets a single bit, replacing the all-ones start value, before scheduling a rebind.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
