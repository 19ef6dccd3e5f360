// Stand-in for OkGo 3.x (com.lzy.okgo), not served by the registry: saves the response body as destFileDir/destFileName, reporting download progress.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okgo.utils.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String url = response.request().url().toString();
        File dir = new File(destFileDir);
        IOUtils.createFolder(dir);
        File file = new File(dir, destFileName != null ? destFileName : HttpUtils.getNetFileName(response, url));
        IOUtils.delFileOrFolder(file);
        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty body: " + url);
        Progress progress = new Progress();
        progress.totalSize = body.contentLength();
        progress.fileName = file.getName();
        progress.filePath = file.getAbsolutePath();
        progress.status = Progress.LOADING;
        progress.url = url;
        progress.tag = url;
        InputStream in = body.byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                Progress.changeProgress(progress, len, p -> HttpUtils.runOnUiThread(() -> downloadProgress(p)));
            }
            out.flush();
            return file;
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
        }
    }
}
