/*
 * Receives loaded diagnostic log history entries, and the result code and tip text of an
 * operation.
 */
package com.renvenix.feedback.d;

import com.renvenix.feedback.model.DiagLogHistoryInfo;

import java.util.List;

public interface DiagLogHistoryListener {

	void onOperationResult(int operation, int result, String tips);
	void onHistoryLoaded(List<DiagLogHistoryInfo> histories);
	
}
