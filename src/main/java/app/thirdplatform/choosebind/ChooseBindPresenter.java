/*
 * Presenter for the choose-bind flow whose only own logic is passing the injected view to
 * BasePresenter2. All other behaviour comes from the base class and from field injection.
 */
package app.thirdplatform.choosebind;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.modules.third_platform.choose_bind.ChooseBindContract;

import com.evratix.thinksnsplus.base.BasePresenter2;

import javax.inject.Inject;

@FragmentScoped
public class ChooseBindPresenter extends BasePresenter2< ChooseBindContract.View>
        implements ChooseBindContract.Presenter {
    @Inject
    public ChooseBindPresenter(ChooseBindContract.View rootView) {
        super(rootView);
    }
}
