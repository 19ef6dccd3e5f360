/*
 * Fills a ContactsActivity's presenter from a ContactsPresenter provider. create wraps the
 * provider, and injectMembers rejects a null activity before passing the activity and the provider
 * to BaseActivity_MembersInjector.injectMPresenter.
 */
package app.contacts.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.findsomeone.contacts.ContactsActivity;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ContactsActivity_MembersInjector implements MembersInjector<ContactsActivity> {
    private final Provider<ContactsPresenter> presenterProvider;

    public ContactsActivity_MembersInjector(Provider<ContactsPresenter> mPresenterProvider) {
        this.presenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ContactsActivity> create(Provider<ContactsPresenter> mPresenterProvider) {
        return new ContactsActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ContactsActivity instance) {
        // A null activity fails here with NullPointerException, before the provider is touched.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider);
    }
}
