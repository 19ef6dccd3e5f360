/*
 * A presenter bound to a RegisterOptionContract.View. It adds no logic of its own: it passes the
 * View to BasePresenter2, and its inherited fields are filled afterwards by member injection.
 */
package app.registeroption.di;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.modules.register2.option.RegisterOptionContract;

import com.evratix.thinksnsplus.base.BasePresenter2;

import javax.inject.Inject;

@FragmentScoped
public class RegisterOptionPresenter extends BasePresenter2<RegisterOptionContract.View> implements RegisterOptionContract.Presenter {

    @Inject
    public RegisterOptionPresenter(RegisterOptionContract.View rootView) {
        super(rootView);
    }

}
