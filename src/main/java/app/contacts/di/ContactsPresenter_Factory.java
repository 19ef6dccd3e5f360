/*
 * Builds ContactsPresenter instances: get reads the view from its provider, passes it to the
 * constructor, then runs the members injector on the new presenter and returns it.
 */
package app.contacts.di;

import com.evratix.thinksnsplus.modules.findsomeone.contacts.ContactsContract;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ContactsPresenter_Factory implements Factory<ContactsPresenter> {
    private final MembersInjector<ContactsPresenter> contactsPresenterMembersInjector;
    private final Provider<ContactsContract.View> rootViewProvider;

    public ContactsPresenter_Factory(MembersInjector<ContactsPresenter> contactsPresenterMembersInjector, Provider<ContactsContract.View> rootViewProvider) {
        this.contactsPresenterMembersInjector = contactsPresenterMembersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    public static Factory<ContactsPresenter> create(MembersInjector<ContactsPresenter> contactsPresenterMembersInjector, Provider<ContactsContract.View> rootViewProvider) {
        return new ContactsPresenter_Factory(contactsPresenterMembersInjector, rootViewProvider);
    }

    @Override
    public ContactsPresenter get() {
        // Every get makes a new presenter, so two calls give two distinct objects. The view is
        // fetched first, and field injection runs only after construction, so the constructor sees
        // none of the injected fields set.
        return MembersInjectors.injectMembers(this.contactsPresenterMembersInjector, new ContactsPresenter(this.rootViewProvider.get()));
    }
}
