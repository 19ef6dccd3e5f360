package com.evratix.thinksnsplus.modules.dynamic.send;

import dagger.Module;

/** The module SendDynamicPresenterComponent names: the view comes with SendDynamicPresenterModule. */
@Module(includes = SendDynamicPresenterModule.class)
public class SendDynamicModule {
}
