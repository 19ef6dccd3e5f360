/*
 * Builds CreateTopicPresenter instances: each get makes a fresh presenter from the view provider,
 * then passes it through the members injector so its injected fields get set.
 */
package app.createtopic.di;

import com.evratix.thinksnsplus.modules.q_a.publish.create_topic.CreateTopicContract;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CreateTopicPresenter_Factory implements Factory<CreateTopicPresenter> {
    private final MembersInjector<CreateTopicPresenter> membersInjector;
    private final Provider<CreateTopicContract.View> rootViewProvider;

    public CreateTopicPresenter_Factory(MembersInjector<CreateTopicPresenter> createTopicPresenterMembersInjector, Provider<CreateTopicContract.View> rootViewProvider) {
        this.membersInjector = createTopicPresenterMembersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    public static Factory<CreateTopicPresenter> create(MembersInjector<CreateTopicPresenter> createTopicPresenterMembersInjector, Provider<CreateTopicContract.View> rootViewProvider) {
        return new CreateTopicPresenter_Factory(createTopicPresenterMembersInjector, rootViewProvider);
    }

    @Override
    public CreateTopicPresenter get() {
        // Constructor first, fields second. The injected fields, qaRepository included, are still
        // null while the constructor runs, and the object returned is the one the injector filled.
        return MembersInjectors.injectMembers(membersInjector, new CreateTopicPresenter(rootViewProvider.get()));
    }
}
