/*
 * Fragment-scoped Dagger component. It builds its bindings from ShopCommentModule plus
 * AppComponent and injects a CommentListFragment.
 */
package com.renvenix.diagnose.activity.shop.comment;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = ShopCommentModule.class, dependencies = AppComponent.class)
interface ShopCommentComponent extends InjectComponent<CommentListFragment> {

}
