/*
 * Loads car icons on a pool thread, pauses three seconds, then logs every file name found under
 * the cache path at error level. An interrupted pause is only printed, and the listing still runs.
 */
package app.diag.datastream;

import android.content.Context;

import com.evratix.common.utils.MLog;

import app.config2.FileUtils2;
import app.config2.PathUtils;
import com.renvenix.diagnose.module.icon.CarIconManager;

import java.util.List;

public class CacheDumper {
    public void dumpCache(final Context context) {
        ThreadPool.getInstance(CacheDumper.class.getSimpleName()).execute(new Runnable() {
            @Override
            public void run() {
                CarIconManager.getInstance(context).loadIcons();
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                String cache_path = PathUtils.getCachePath();
                List<String> file_name = FileUtils2.listFileNames(cache_path);
                // A null or empty listing logs nothing.
                if (file_name != null && file_name.size() > 0) {
                    for (String bean : file_name) {
                        MLog.e("CacheDump", "bean=" + bean);
                    }
                }
            }
        });
    }

}
