package app.userinfo.edit.di;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

// Hands the list to the presenter and passes it on unchanged.
public final class UserInfoListFunction implements Function {
    /**
     * The presenter receives the same list instance that is returned, so changes it makes in place
     * are seen downstream.
     */
    public final UserInfoPresenter presenter;

    public UserInfoListFunction(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object object) {
        List list = (List) object;
        this.presenter.processList(list);
        return list;
    }

}
