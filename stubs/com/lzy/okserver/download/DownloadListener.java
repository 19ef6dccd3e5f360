// Stand-in for OkServer 2.x (com.lzy.okserver) as forked by the project (unzip steps, see ZipDecode), not served by the registry:
// hears one download task on the main thread; tag names the listener within its task.
package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

public abstract class DownloadListener {
    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    public abstract void onFinish(File file, Progress progress);

    public abstract void onRemove(Progress progress);

    public abstract void startUnZip(Progress progress);

    /** unzip step progress out of total */
    public abstract void startProgress(Progress progress, int progress1, int total);

    public abstract void zipFinish(Progress progress);

    public abstract void zipFail(Progress progress);
}
