/*
 * Hosts CommentListFragment under ShopCommentPresenter and passes the launching intent's extras to
 * the fragment unchanged. It performs no injection.
 */
package com.renvenix.diagnose.activity.shop.comment;

import com.evratix.baseproject.base.TSActivity;


public class ShopCommentListActivity extends TSActivity<ShopCommentPresenter, CommentListFragment> {
    @Override
    public CommentListFragment getFragment() {
        return CommentListFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void componentInject() {

    }
}
