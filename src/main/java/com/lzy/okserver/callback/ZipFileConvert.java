/*
 * Streams an HTTP response body into a local file while reporting download progress, then unzips
 * that file and passes unzip progress, success or failure to an attached ZipFileCallback.
 * convertResponse is the entry point: it fills in a missing folder or file name, writes the body,
 * then starts the unzip. Every callback call is posted through HttpUtils.runOnUiThread.
 * setCallback must run before convertResponse for any events to reach a callback; without a
 * callback the file is still written and unzipped.
 */
package com.lzy.okserver.callback;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.ProgressCallback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okgo.utils.IOUtils;
import com.evratix.common.config.ApplicationConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class ZipFileConvert implements Converter<File> {
    /**
     * The one- and two-argument constructors read this static context, so it must be assigned
     * before they run, because they dereference it to build the default folder.
     */
    public static Context mContext = null;
    public static final String DM_TARGET_FOLDER = File.separator + "download" + File.separator;

    private ZipFileCallback callback;

    private String folder;              //缓存文件夹
    private String fileName;            //文件名
    private String unZipFilPath;            //解压路径

    public ZipFileConvert( String zipPath) {
        this(null,zipPath);
    }
    public ZipFileConvert(String filePath,String zipPath) {
        this(mContext.getExternalFilesDir("") + DM_TARGET_FOLDER,filePath,zipPath);
    }

    /**
     * Stores the folder, the downloaded file name and the unzip destination; convertResponse fills
     * in a null or empty folder or file name later.
     */
    public ZipFileConvert( String destFileDir, String zipFilePath, String destFileName) {
        folder = destFileDir;
        fileName = zipFilePath;
        unZipFilPath = destFileName;
    }

    public void setCallback(ZipFileCallback callback) {
        this.callback = callback;
    }

    //将response直接写为文件
    @Override
    public File convertResponse(Response response) throws Throwable {
        String url = response.request().url().toString();
        // An empty folder defaults to the app's external files directory plus /download/, taken
        // from ApplicationConfig.context rather than mContext, and an empty name is derived from
        // the response.
        if (TextUtils.isEmpty(folder)) folder = ApplicationConfig.context.getExternalFilesDir("") + DM_TARGET_FOLDER;
        if (TextUtils.isEmpty(fileName)) fileName = getLocalFileName(HttpUtils.getNetFileName(response, url));

        File dir = new File(folder);
        IOUtils.createFolder(dir);
        File file = new File(dir, fileName);

        // Removes any earlier file of the same name so that writing starts from an empty file.
        IOUtils.delFileOrFolder(file);

        FileOutputStream fos = null;
        InputStream is = null;
        byte[] buffer = new byte[8192];
        try {
            ResponseBody body = response.body();
            // A missing body returns null after the folder exists but before the file is created
            // or the unzip begins.
            if (body == null) return null;
            is = body.byteStream();
            Progress progress = new Progress();
            // OkHttp reports -1 here when the length is unknown.
            progress.totalSize = body.contentLength();
            progress.fileName = fileName;
            progress.filePath = file.getAbsolutePath();
            progress.status = Progress.LOADING;
            progress.url = url;
            progress.tag = url;

            fos = new FileOutputStream(file);
            int len;


            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);

                if(callback!=null){
                    Progress.changeProgress(progress, len, new Progress.Action() {
                        @Override
                        public void call(Progress progress) {
                            onProgress(progress);
                        }
                    });

                }

            }
            // Flushes so that every written byte reaches the file before the unzip reads it by
            // path.
            fos.flush();
            FileUtils.unzip (file.getAbsolutePath (),unZipFilPath, true, new ProgressCallback() {
                @Override
                public void start () {

                }

                @Override
                public void progress (final int zippedBytesSize, final int totle) {
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override public void run () {
                            // With no callback the unzip still runs, only its results are skipped.
                            if (callback != null) callback.zipProgress(zippedBytesSize,totle);
                        }
                    });


                }

                @Override
                public void finished () {
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override public void run () {
                            if (callback != null) callback.zipSucess();
                        }
                    });

                }

                @Override
                public void error (int currentState, Throwable throwable) {
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override public void run () {
                            if (callback != null) callback.zipFail();
                        }
                    });

                }
            });
            return file;
        } finally {
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(fos);
        }
    }

    private static String getLocalFileName(String netFileName) throws IOException {
        // File.getName drops directory parts, so a/b/c.zip becomes c.zip; a null, empty, "." or
        // ".." name throws IOException instead.
        String name = netFileName == null ? null : new File(netFileName).getName();
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            throw new IOException("invalid file name: " + netFileName);
        }
        return name;
    }

    /**
     * Only reached when callback is non-null, because convertResponse checks this before calling
     * changeProgress.
     */
    private void onProgress(final Progress progress) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.downloadProgress(progress);
            }
        });
    }
}
