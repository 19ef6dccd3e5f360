package com.evratix.thinksnsplus.modules.information.infodetails;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import app.infodetails.di.InfoDetailsModule;
import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {ShareModule.class, InfoDetailsModule.class})
public interface InfoDetailsComponent {
    /** Takes the activity as an Object: InfoDetailsComponentImpl casts it to InfoDetailsActivity. */
    void inject(Object activity);
}
