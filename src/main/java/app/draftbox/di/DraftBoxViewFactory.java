/*
 * Supplies the draft box view by asking the stored DraftBoxModule on each call.
 */
package app.draftbox.di;

import com.evratix.thinksnsplus.modules.draftbox.DraftBoxContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DraftBoxViewFactory implements Factory<DraftBoxContract.View> {
    private final DraftBoxModule module;

    public DraftBoxViewFactory(DraftBoxModule module) {
        this.module = module;
    }

    public static Factory<DraftBoxContract.View> create(DraftBoxModule module) {
        return new DraftBoxViewFactory(module);
    }

    /**
     * Returns whatever provideView gives, including null, whereas get rejects a null view with a
     * NullPointerException carrying the message shown.
     */
    public static DraftBoxContract.View provideViewInstance(DraftBoxModule instance) {
        return instance.provideView();
    }

    @Override
    public DraftBoxContract.View get() {
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
