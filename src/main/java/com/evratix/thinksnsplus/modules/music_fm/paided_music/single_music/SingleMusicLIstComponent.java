/*
 * Declares the fragment-scoped component that injects a SingleMusicListFragment, using
 * SingleMusicListModule and depending on AppComponent; DaggerSingleMusicListComponent implements
 * it.
 */
package com.evratix.thinksnsplus.modules.music_fm.paided_music.single_music;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(
        modules = SingleMusicListModule.class,
        dependencies = AppComponent.class
)
public interface SingleMusicLIstComponent extends InjectComponent<SingleMusicListFragment> {
}
