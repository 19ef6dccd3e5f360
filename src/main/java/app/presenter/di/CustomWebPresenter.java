package app.presenter.di;

import com.evratix.common.mvp.BasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/** The presenter type of CustomWEBActivity (its page, WebFragment, needs none). */
public class CustomWebPresenter extends BasePresenter<IBaseView> {
    public CustomWebPresenter(IBaseView rootView) {
        super(rootView);
    }
}
