/*
 * Declares the FragmentScoped component that pairs RankListModule with the AppComponent dependency
 * to inject MusicCommentActivityMembersInjector; Builder implements it.
 */
package com.evratix.thinksnsplus.modules.rank.main.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = {RankListModule.class}, dependencies = {AppComponent.class})
public interface RankListComponent extends InjectComponent<MusicCommentActivityMembersInjector> {

}
