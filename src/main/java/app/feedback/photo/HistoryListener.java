/*
 * Reports a diagnostic log history lookup as either a result list or error codes.
 */
package app.feedback.photo;

import com.renvenix.feedback.model.DiagLogHistoryInfo;

import java.util.List;

public interface HistoryListener {

    void  onSuccess(List<DiagLogHistoryInfo> infoList);

    void  onError(int errcode,int errcode2,String errmsg);
}
