/*
 * Hosts the feedback screen by adding a FeedbackViewPagerFragment into a common fragment layout,
 * and on each onCreate starts a pass that renames ".tmp" files in the root path to ".dat". The
 * rename work is wrapped in an RxJava Observable subscribed on Schedulers.io(), so the directory
 * listing and the renames run off the main thread. The source never emits and the subscriber's
 * Consumer is empty, so nothing comes back to the UI.
 */
package com.renvenix.feedback;

import android.os.Bundle;
import android.view.View;

import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import app.config2.PathUtils;
import app.feedback.FeedbackViewPagerFragment;

import java.io.File;
import java.io.FilenameFilter;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DiagnoseFeedbackActivity extends BaseActivity {
    /**
     * Tag passed to every MLog call in this activity.
     */
    private String logTag = "DiagnoseFeedbackActivity";

    /**
     * Renames every ".tmp" file directly inside PathUtils.getRootPath() to the same name ending in
     * ".dat". Subdirectories are not searched, and a failed rename is only logged before the loop
     * moves on.
     */
    public void renameTmpFiles() {
        String path = PathUtils.getRootPath();
        MLog.e(logTag, "执行更名操作 路径"+path);
        File dir = new File(path);
        if (dir.exists() && dir.isDirectory()) {
            File[] selects = dir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File file, String s) {
                    return s.endsWith(".tmp");
                }
            });
            // listFiles returns null when the directory cannot be listed, so the loop condition
            // checks selects before any index is read.
            for (int i = 0; selects != null && i < selects.length; i++) {
                if (selects[i] != null) {
                    // Example: a file named log.2.tmp becomes log.2.dat, because lastIndexOf finds
                    // the final dot; the ".tmp" filter guarantees that a dot is present.
                    String old_file_name = selects[i].getAbsolutePath();
                    // 按扩展名改后缀
                    String new_file_name = old_file_name.substring(0, old_file_name.lastIndexOf(".")) + ".dat";
                    File newFile = new File(new_file_name);
                    if (selects[i].renameTo(newFile)) {
                        MLog.e(logTag, String.format("文件名变更成功  原名：%1$s 更改后文件名：%2$s", old_file_name, new_file_name));
                    } else {
                        MLog.e(logTag, String.format("文件名变更失败  原名：%1$s 更改后文件名：%2$s", old_file_name, new_file_name));
                    }
                }
                MLog.e(logTag, "执行更名操作 原名称"+selects[i].getName());

            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_common_fragment);
        setHeadNewVisibility(View.GONE);
        // The fragment is added only on a fresh start, so a restored activity does not get a
        // second copy from this call.
        if (savedInstanceState == null) {
            addFragmentSimple(FeedbackViewPagerFragment.class.getName());
        }
        // The rename runs on every onCreate, including after recreation, because it sits outside
        // the savedInstanceState check; the Observable exists only to move renameTmpFiles onto
        // Schedulers.io().
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Throwable {
                renameTmpFiles();
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Throwable {

                    }
                });
    }

}
