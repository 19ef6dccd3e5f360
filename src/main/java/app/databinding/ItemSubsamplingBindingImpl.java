/*
 * Concrete binding for the subsampling item layout. Its constructor collects a two-slot view
 * array, passing slot 1 to the parent as the subsampling view and keeping slot 0, the root
 * FrameLayout. The binding cycle carries no data: invalidateAll marks one dirty bit and requests a
 * rebind, and executeBindings only clears that bit.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSubsamplingBindingImpl extends ItemSubsamplingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slot numbers start at 1 because mapBindings puts the root in slot 0, which is why the
        // size passed below is 2.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.github.iielse.imageviewer.R.id.subsamplingView, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout container;

    public ItemSubsamplingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private ItemSubsamplingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.iielse.imageviewer.widgets.SubsamplingScaleImageView2) bindings[1]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings stays true until the first
        // executeBindings.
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
        // No views are updated here; clearing the flag is the whole rebind.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
