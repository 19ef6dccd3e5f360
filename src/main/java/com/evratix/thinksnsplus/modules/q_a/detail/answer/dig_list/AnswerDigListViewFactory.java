/*
 * Supplies the list view contract from AnswerDigListModule. get calls the module's
 * provideAnswerDigListView and rejects a null result, while the static proxyProvideView calls the
 * same module method without that check.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.answer.dig_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnswerDigListViewFactory implements Factory<AnswerDigListContract.View> {

    /**
     * Fixed to true, so the constructor never rejects a null module; a null module instead fails
     * with a NullPointerException when provideView dereferences it.
     */
    private static final boolean assertionsOff;

    static {
        assertionsOff = true;
    }

    private final AnswerDigListModule module;

    public AnswerDigListViewFactory(AnswerDigListModule module) {
        if (!(assertionsOff || module != null)) {
            throw new AssertionError();
        }

        this.module = module;
    }

    @Override
    public AnswerDigListContract.View get() {
        return provideView();
    }

    public AnswerDigListContract.View provideView() {
        // A null view from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideAnswerDigListView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AnswerDigListContract.View> create(AnswerDigListModule module) {
        return new AnswerDigListViewFactory(module);
    }

    /**
     * Returns whatever the module gives, null included.
     */
    public static AnswerDigListContract.View proxyProvideView(AnswerDigListModule instance) {
        return instance.provideAnswerDigListView();
    }
}
