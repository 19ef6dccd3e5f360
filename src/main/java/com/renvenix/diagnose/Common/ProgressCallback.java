package com.renvenix.diagnose.Common;

/** Progress of a long file job (an unzip). */
public interface ProgressCallback {

    void start();

    void progress(int size, int totalSize);

    void finished();

    void error(int code, Throwable throwable);
}
