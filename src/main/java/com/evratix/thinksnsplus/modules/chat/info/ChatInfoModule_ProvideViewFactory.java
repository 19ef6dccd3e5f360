/*
 * Supplies the ChatInfoContract.View to Dagger by calling ChatInfoModule.provideView on every
 * get(), with no caching here. Preconditions.checkNotNull turns a null result into an exception
 * instead of injecting it.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked","rawtypes"})
public  final class ChatInfoModule_ProvideViewFactory implements Factory<ChatInfoContract.View> {
    private final ChatInfoModule module;

    public ChatInfoModule_ProvideViewFactory(ChatInfoModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ChatInfoContract.View get() {
        ChatInfoContract.View result = module.provideView();
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChatInfoContract.View> create(ChatInfoModule module) {
        return new ChatInfoModule_ProvideViewFactory(module);
    }
}
