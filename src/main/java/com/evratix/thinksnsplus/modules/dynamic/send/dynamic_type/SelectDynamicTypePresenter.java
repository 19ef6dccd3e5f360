package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type;

import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.source.local.DraftLocalFactory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

/** Presenter of the post-type chooser; its component sets the send repository and the draft store. */
public class SelectDynamicTypePresenter extends BasePresenter2<SelectDynamicTypeContract.View> implements SelectDynamicTypeContract.Presenter {
    public UserRepository2 mSendDynamicRepository;
    public DraftLocalFactory mDraftDao;

    public SelectDynamicTypePresenter(SelectDynamicTypeContract.View rootView) {
        super(rootView);
    }
}
