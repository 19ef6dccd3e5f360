package com.renvenix.diagnose.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;
import com.us.evtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadSoftActivityTest {
    private static final String SN = "979890000001";

    /** The upgrade page lists the serial number's stored software; a started download shows its progress on the row's button. */
    @Test
    public void listsTheSoftwareAndShowsDownloadProgress() {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("serialNo", SN);
        CarIconManager icons = CarIconManager.getInstance(RuntimeEnvironment.getApplication());
        icons.insertIcon(icon("BMW", "101"));
        icons.insertIcon(icon("AUDI", "102"));
        Progress paused = new Progress();
        paused.tag = SN + "102";
        paused.status = Progress.PAUSE;
        paused.fraction = 0.25f;
        DownloadManager.getInstance().replace(paused);

        DownloadSoftActivity activity = Robolectric.buildActivity(DownloadSoftActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        CarIconDownloadAdapter adapter = (CarIconDownloadAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());

        RecyclerView.ViewHolder bmw = bind(list, adapter, 0);
        assertEquals("BMW", ((TextView) bmw.itemView.findViewById(R.id.name)).getText().toString());
        assertEquals("Download", ((TextView) bmw.itemView.findViewById(R.id.tCarDownload)).getText().toString());
        RecyclerView.ViewHolder audi = bind(list, adapter, 1);
        TextView audiButton = audi.itemView.findViewById(R.id.tCarDownload);
        assertEquals("Continue", audiButton.getText().toString());

        Progress running = OkDownload.getInstance().getTask(SN + "102").progress;
        running.status = Progress.LOADING;
        running.fraction = 0.4f;
        for (DownloadListener listener : OkDownload.getInstance().getTask(SN + "102").listeners.values()) {
            listener.onProgress(running);
        }
        assertEquals("40%", audiButton.getText().toString());
    }

    private static CarIcon icon(String name, String versionDetailId) {
        CarIcon icon = new CarIcon();
        icon.setSerialNo(SN);
        icon.setSoftPackageId(name);
        icon.setName(name);
        icon.setVersionNo("V10.10");
        icon.setMaxversion("V10.10");
        icon.setVersionDetailId(versionDetailId);
        icon.setFileSize("2048");
        icon.setIsDownload(false);
        return icon;
    }

    private static RecyclerView.ViewHolder bind(RecyclerView list, CarIconDownloadAdapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder((ViewGroup) list, adapter.getItemViewType(position));
        adapter.bindViewHolder((com.chad.library.adapter.base.viewholder.BaseViewHolder) holder, position);
        return holder;
    }
}
