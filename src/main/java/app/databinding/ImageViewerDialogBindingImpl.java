/*
 * Concrete binding for the viewer dialog layout: it looks up the tagged views under an inflated
 * root, hands three of them to the parent constructor and keeps the root InterceptLayout for
 * itself. The layout has no variables or observable fields, so its only state is a dirty flag.
 * invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. Every read and write of the flag is synchronized on the instance.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageViewerDialogBindingImpl extends ImageViewerDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Maps each view id to a slot in the array that mapBindings returns; slot 0 holds the
        // root, which is why the slot count passed below is 4.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.github.iielse.imageviewer.R.id.background, 1);
        viewsWithIds.put(com.github.iielse.imageviewer.R.id.viewer, 2);
        viewsWithIds.put(com.github.iielse.imageviewer.R.id.overlayView, 3);
    }
    // views
    @NonNull
    private final com.github.iielse.imageviewer.widgets.InterceptLayout interceptLayout;

    public ImageViewerDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ImageViewerDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: slot 1 is the background,
        // 3 the overlay and 2 the pager.
        super(bindingComponent, root, 0
            , (com.github.iielse.imageviewer.widgets.BackgroundView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.interceptLayout = (com.github.iielse.imageviewer.widgets.InterceptLayout) bindings[0];
        this.interceptLayout.setTag(null);
        setRootTag(root);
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
        // Clearing the flag is the whole rebind, since no view in this layout is bound to data.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
