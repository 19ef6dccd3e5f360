package app.config2;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the data stream lists shown in diagnosis; AppInitializer switches it on at start.
 */
public class DataStreamFilter {
    private static boolean enabled;

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    /** The streams whose id the list names, in their order; all of them while the filter is off or the list is empty. */
    public static ArrayList<BasicDataStreamBean> filter(List<String> ids, ArrayList<BasicDataStreamBean> streams) {
        if (!enabled || ids == null || ids.isEmpty()) {
            return streams;
        }
        ArrayList<BasicDataStreamBean> kept = new ArrayList<>();
        for (BasicDataStreamBean stream : streams) {
            if (ids.contains(stream.getId())) {
                kept.add(stream);
            }
        }
        return kept;
    }
}
