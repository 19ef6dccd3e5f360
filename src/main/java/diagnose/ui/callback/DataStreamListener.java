/*
 * Receives each new batch of data stream values as a list.
 */
package diagnose.ui.callback;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

import java.util.ArrayList;

public interface DataStreamListener {
    void onDataStream(ArrayList<BasicDataStreamBean> beans);
}
