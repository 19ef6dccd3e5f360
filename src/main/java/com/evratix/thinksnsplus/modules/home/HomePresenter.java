/*
 * Presenter for the home screen's view that receives six repositories and sources by field
 * injection; the shown class declares nothing beyond those fields and its constructor.
 */
package com.evratix.thinksnsplus.modules.home;

import com.renvenix.data.api2.RemoteRepository;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.ThemeSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import javax.inject.Inject;

/**
 * Presenter of the home tabs; its repositories are set by HomePresenter_MembersInjector.
 */
public class HomePresenter extends BasePresenter2<HomeContract.View> implements HomeContract.Presenter {
    /**
     * Dagger field injection cannot write private fields, so these fields are package-visible.
     */
    @Inject
    UserRepository2 adRepository;
    @Inject
    RemoteRepository dataService;
    @Inject
    GroupRepository groupRepository;
    @Inject
    ThemeSource themeSource;
    @Inject
    LocalDataSource settingsLocalSource;
    @Inject
    BaseDynamicRepository baseDynamicRepository;

    /**
     * Dagger builds this with the view and fills the injected fields only after it returns, so
     * they are still null inside the constructor.
     */
    @Inject
    public HomePresenter(HomeContract.View rootView) {
        super(rootView);
    }
}
