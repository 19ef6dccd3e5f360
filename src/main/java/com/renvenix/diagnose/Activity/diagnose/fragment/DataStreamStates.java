package com.renvenix.diagnose.Activity.diagnose.fragment;

import java.util.HashSet;
import java.util.Set;

/** Serial numbers of the data stream rows drawn red, bold or highlighted (shared by the data stream pages). */
public class DataStreamStates {
    public static final Set<Integer> redSns = new HashSet<>();
    public static final Set<Integer> boldSns = new HashSet<>();
    public static final Set<Integer> highlightSns = new HashSet<>();
}
