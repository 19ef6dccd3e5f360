/*
 * Exposes ContactsPresenterModule.provideView as a Factory, so the view can be passed wherever a
 * Provider of ContactsContract.View is expected, such as ContactsPresenter_Factory.
 */
package app.contacts.di;

import com.evratix.thinksnsplus.modules.findsomeone.contacts.ContactsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactsPresenterModule_ProvideViewFactory implements Factory<ContactsContract.View> {
    private final ContactsPresenterModule module;

    public ContactsPresenterModule_ProvideViewFactory(ContactsPresenterModule module) {
        this.module = module;
    }

    public static Factory<ContactsContract.View> create(ContactsPresenterModule module) {
        return new ContactsPresenterModule_ProvideViewFactory(module);
    }

    /**
     * Calls provideView directly and skips the null check that get applies.
     */
    public static ContactsContract.View proxyProvideView(ContactsPresenterModule instance) {
        return instance.provideView();
    }

    @Override
    public ContactsContract.View get() {
        // Asks the module on every call; a null view throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
