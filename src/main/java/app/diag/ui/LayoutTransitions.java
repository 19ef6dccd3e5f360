package app.diag.ui;

import android.animation.LayoutTransition;

public class LayoutTransitions {
    // Builds a LayoutTransition that keeps the default animator of every transition type.
    public static LayoutTransition createTransition(Object obj) {
        LayoutTransition layoutTransition = new LayoutTransition();
        // Each type's default animator is read and set back unchanged, so the result behaves like
        // a plain new LayoutTransition; the argument is ignored.
        layoutTransition.setAnimator(2, layoutTransition.getAnimator(2));
        layoutTransition.setAnimator(0, layoutTransition.getAnimator(0));
        layoutTransition.setAnimator(3, layoutTransition.getAnimator(3));
        layoutTransition.setAnimator(1, layoutTransition.getAnimator(1));
        return layoutTransition;
    }
}
