/*
 * Dagger component, scoped per fragment, that injects MessageCommentActivity from
 * MessageCommentPresenterModule and AppComponent's exposed dependencies.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MessageCommentPresenterModule.class)
public interface MessageCommentComponent extends InjectComponent<MessageCommentActivity> {
}
