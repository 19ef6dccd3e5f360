/*
 * Receives a request's outcome: a Bundle on success, an error code on failure.
 */
package app.license.base;

import android.os.Bundle;

public interface ResultListener {

    void onSuccess(Bundle data);

    void onFailed(int errCode);
}
