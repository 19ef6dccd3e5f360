package com.evratix.thinksnsplus.utils;

import java.util.Comparator;

/** Sorts items by a time (millis) each gives as a string, newest first; a string that is no number counts as 0. */
public abstract class BaseTimeStringSortClass implements Comparator<Object> {

    protected abstract String getData1Time(Object data);

    protected abstract String getData2Time(Object data);

    @Override
    public int compare(Object o1, Object o2) {
        return Long.compare(toLong(getData2Time(o2)), toLong(getData1Time(o1)));
    }

    private static long toLong(String time) {
        try {
            return Long.parseLong(time);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
