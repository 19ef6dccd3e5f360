package com.evratix.thinksnsplus.modules.search.history;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

import searchhistory.di.SearchHistoryFragment;
import searchhistory.di.SearchHistoryPresenterModule;

/**
 * @Describe 搜索历史
 */
@FragmentScoped
@Component(modules = SearchHistoryPresenterModule.class, dependencies = AppComponent.class)
public interface SearchHistoryComponent extends InjectComponent<SearchHistoryFragment> {
}
