package com.renvenix.diagnose.Activity.diagnose.datastream;

/**
 * What a data stream page asks of the data stream it shows (DataStreamManager).
 */
public interface DataStreamPresenter {
    /** The streams start (inclusive) to end (exclusive) show: the engine refreshes these. */
    void setSelectionRange(int start, int end);

    /** The engine's data stream page the screen shows. */
    void selectPage(int page);
}
