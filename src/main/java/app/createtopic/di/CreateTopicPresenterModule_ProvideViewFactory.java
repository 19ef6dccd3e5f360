/*
 * Dagger factory that exposes the module's view as a provider. Each get asks the module again, so
 * it returns whatever view the module holds at that moment.
 */
package app.createtopic.di;

import com.evratix.thinksnsplus.modules.q_a.publish.create_topic.CreateTopicContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateTopicPresenterModule_ProvideViewFactory implements Factory<CreateTopicContract.View> {
    private final CreateTopicPresenterModule module;

    public CreateTopicPresenterModule_ProvideViewFactory(CreateTopicPresenterModule module) {
        this.module = module;
    }

    public static Factory<CreateTopicContract.View> create(CreateTopicPresenterModule module) {
        return new CreateTopicPresenterModule_ProvideViewFactory(module);
    }

    /**
     * Unlike get, this static path returns the module's value with no null check.
     */
    public static CreateTopicContract.View proxyProvideView(CreateTopicPresenterModule instance) {
        return instance.provideView();
    }

    @Override
    public CreateTopicContract.View get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
