/*
 * A dialog showing whether the link to the battery tester is ready. setState switches both the
 * status text and whether the ok (retry) button shows. The two listener setters attach the
 * caller's actions to the ok and cancel views. The layout is set at construction, so each of these
 * methods may be called at any time after that.
 */
package app.battery.core.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.evtavo.baselib.ble.BluetoothLeClient
import com.renvenix.baselib.R

/** Shows the state of the link to the battery tester; retry (ok) and cancel. */
class BtConnectDialog(context: Context) : Dialog(context, R.style.CustomDialog) {
    init {
        // The content is set here so the findViewById calls in the methods below find their views.
        // If an id is missing from the layout, the !! throws.
        setContentView(R.layout.dialog_bt_connect)
    }

    /** A BluetoothLeClient.StateListener state: ready, idle or disconnected. */
    fun setState(state: Int) {
        // Only STATE_READY counts as connected. Idle, disconnected and any other value all show
        // the failure text.
        val ready = state == BluetoothLeClient.StateListener.STATE_READY
        findViewById<TextView>(R.id.tv_bt_state)!!.setText(
            if (ready) R.string.bt_connect_state_ready else R.string.bt_connect_state_fail
        )
        // Retry is offered only when the tester is not ready.
        findViewById<View>(R.id.tv_bt_ok)!!.visibility = if (ready) View.GONE else View.VISIBLE
    }

    fun setOkListener(listener: View.OnClickListener) {
        // Setting a listener replaces any listener set earlier on the same view.
        findViewById<View>(R.id.tv_bt_ok)!!.setOnClickListener(listener)
    }

    fun setCancelListener(listener: View.OnClickListener) {
        findViewById<View>(R.id.tv_bt_cancel)!!.setOnClickListener(listener)
    }
}
