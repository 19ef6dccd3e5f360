/*
 * Holds the ContactsContract.View given at construction and hands that same instance out through
 * provideView.
 */
package app.contacts.di;

import com.evratix.thinksnsplus.modules.findsomeone.contacts.ContactsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ContactsPresenterModule {
    private final ContactsContract.View view;

    public ContactsPresenterModule(ContactsContract.View view) {
        this.view = view;
    }

    @Provides
    public ContactsContract.View provideView() {
        return this.view;
    }
}
