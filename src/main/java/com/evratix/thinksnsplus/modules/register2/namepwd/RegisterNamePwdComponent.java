package com.evratix.thinksnsplus.modules.register2.namepwd;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import app.register.namepwd.RegisterNamePwdModule;

import dagger.Component;

/**
 * 注册页面
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = RegisterNamePwdModule.class)
public interface RegisterNamePwdComponent extends InjectComponent<RegisterNamePwdActivity> {
}
