/*
 * Receives a download as a File through ZipFileConvert, which saves and unzips it. Subclasses
 * override the three no-op zip hooks, and the converter calls them on the main thread.
 */
package com.lzy.okserver.callback;

import com.lzy.okgo.callback.AbsCallback;

import java.io.File;

import okhttp3.Response;

public abstract class ZipFileCallback extends AbsCallback<File> {

    private ZipFileConvert convert;

    public ZipFileCallback( String zipFileName) {
        this(null, zipFileName);
    }

    public ZipFileCallback( String destFileDir,  String destFileName) {
        this(null,destFileDir,destFileName);
    }

    /**
     * Arguments are passed on in order, so zipFileName becomes the converter's folder, destFileDir
     * becomes its saved file name and destFileName becomes the unzip destination.
     */
    public ZipFileCallback( String zipFileName, String destFileDir,  String destFileName) {
        convert = new ZipFileConvert( zipFileName, destFileDir,destFileName);
        convert.setCallback(this);//设置回调，不然拿不到进度回调等
    }

    @Override
    public File convertResponse(Response response) throws Throwable {
        File file = convert.convertResponse(response);
        response.close();
        return file;
    }

    /**解压回调，主线程*/
    public void zipSucess(){
    };
    public void zipFail(){
    };
    public void zipProgress(int zippedBytesSize, int totle){
    };
}
