/*
 * Reports the download lifecycle and clicks in the software list.
 */
package diagnose.ui.callback;

import android.view.View;

import com.renvenix.diagnose.module.diagnose.model.DownloadSoftDto;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;

public interface DownloadListener2 {
    /**
     * Start, pause, complete and error events each receive the DownloadSoftDto concerned.
     */
    void onDownloadStart(DownloadSoftDto dto);
    void onDownloadPause(DownloadSoftDto dto);
    /**
     * A click in the list passes the X431PadDtoSoft item and the clicked View.
     */
    void onSoftItemClick(X431PadDtoSoft dto, View view);
    void onViewAction(View view, String action3, int position);

    void onRefresh();

    void onDownloadComplete(DownloadSoftDto dto);

    void onDownloadError(DownloadSoftDto dto);
}
