/*
 * Activity for the comment-message screen. It creates its fragment from the launch intent's
 * extras, then has Dagger inject its presenter through a module built from that fragment.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class MessageCommentActivity extends TSActivity<MessageCommentPresenter, MessageCommentFragment> {
  @Override
  public MessageCommentFragment getFragment() {
    // The intent's extras pass straight through and may be null if the launcher set none.
    return MessageCommentFragment.newInstance(getIntent().getExtras());
  }

  @Override
  public void componentInject() {
    DaggerMessageCommentComponent.builder()
            .appComponent(AppApplication.AppComponentHolder.getAppComponent())
            .module(new MessageCommentPresenterModule(mContanierFragment))
            .build()
            .inject(this);
  }
}
