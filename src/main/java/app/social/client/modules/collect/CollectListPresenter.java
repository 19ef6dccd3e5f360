/*
 * A presenter for the collect list screen with no behaviour of its own; its constructor passes the
 * view to BasePresenter.
 */
package app.social.client.modules.collect;

import com.evratix.common.mvp.BasePresenter;
import com.evratix.thinksnsplus.modules.collect.CollectListContract;

import javax.inject.Inject;

public class CollectListPresenter extends BasePresenter<CollectListContract.View>
		implements CollectListContract.Presenter {

	@Inject
	public CollectListPresenter(CollectListContract.View rootView) {
		super(rootView);
	}

}
