package com.renvenix.diagnose.Activity.diagnose.fragment;

import androidx.fragment.app.Fragment;

/** A page whose upper and lower values MaxMinDialog edits (its other host beside DataStreamGraphFragment). */
public abstract class MaxMinFragment extends Fragment {
    public abstract void updateMaxMinValues(double max, double min);
}
