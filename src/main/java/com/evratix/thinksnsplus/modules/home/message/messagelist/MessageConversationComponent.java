/*
 * Fragment-scoped Dagger component built on AppComponent. It supplies the bindings of
 * MessageConversationPresenterModule to MessageConversationFragment through the inherited inject
 * method, and to ChooseFriendActivity.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendActivity;

import dagger.Component;

@FragmentScoped
@Component(modules = MessageConversationPresenterModule.class, dependencies = AppComponent.class)
public interface MessageConversationComponent extends InjectComponent<MessageConversationFragment> {
    void inject(ChooseFriendActivity activity);
}
