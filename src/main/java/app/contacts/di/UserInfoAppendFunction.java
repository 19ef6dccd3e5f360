/*
 * Adapts ContactsPresenter.appendUsers to an RxJava Function: apply casts its input to
 * UserInfoBean, passes it with the captured list to the presenter, and returns that same list
 * object.
 */
package app.contacts.di;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

public final class UserInfoAppendFunction implements io.reactivex.rxjava3.functions.Function {
    public final ContactsPresenter presenter;
    public final List users;

    public UserInfoAppendFunction(ContactsPresenter contactsPresenter, List list) {
        this.presenter = contactsPresenter;
        this.users = list;
    }

    @Override
    public final Object apply(Object obj) {
        // An input that is not a UserInfoBean throws ClassCastException before appendUsers runs.
        this.presenter.appendUsers(this.users, (UserInfoBean) obj);
        return this.users;
    }
}
