/*
 * Builds a LayoutTransition for the four appearing and disappearing change types, each given the
 * animator the new instance already holds.
 */
package com.renvenix.diagnose.Activity.diagnose.view;

import android.animation.LayoutTransition;

public class LayoutTransitions {
    public static LayoutTransition createLayoutTransition(Object obj) {
        LayoutTransition trans = new LayoutTransition();

        // Reading an animator and writing it back keeps the default; to customise a change type,
        // pass a different Animator here.
        trans.setAnimator(LayoutTransition.APPEARING, trans.getAnimator(LayoutTransition.APPEARING));
        trans.setAnimator(LayoutTransition.CHANGE_APPEARING, trans.getAnimator(LayoutTransition.CHANGE_APPEARING));
        trans.setAnimator(LayoutTransition.DISAPPEARING, trans.getAnimator(LayoutTransition.DISAPPEARING));
        trans.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, trans.getAnimator(LayoutTransition.CHANGE_DISAPPEARING));

        return trans;
    }
}
