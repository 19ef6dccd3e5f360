package com.evratix.thinksnsplus.modules.register2.option;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import app.registeroption.di.RegisterOptionModule;

import dagger.Component;

/**
 * 注册页面
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = RegisterOptionModule.class)
public interface RegisterOptionComponent extends InjectComponent<RegisterOptionsActivity> {
}
