package com.renvenix.diagnose.Activity.diagnose.view;

import android.view.View;

/** One page of a diagnosis ViewPager: gives the view the pager shows. */
public interface DiagnosePage {
    View getView();
}
