/*
 * Pairs the music comment view and presenter, with nothing added to the base MVP interfaces.
 */
package com.evratix.thinksnsplus.modules.music_fm.music_comment;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface MusicCommentContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
