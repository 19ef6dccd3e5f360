package com.evratix.thinksnsplus.modules.home.message;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = MessageModule.class, dependencies = AppComponent.class)
public interface MessageComponent extends InjectComponent<MessageCenterFragment> {

}
