package app.diagnose.selection;

import android.content.Context;

/** The vehicle selection the diagnosis opens next; selectType says what it is entered for (2: from the repair records). */
public class CarSelectionManager {
    private static CarSelectionManager instance;
    private int selectType;

    public static synchronized CarSelectionManager getInstance(Context context) {
        if (instance == null) {
            instance = new CarSelectionManager();
        }
        return instance;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }
}
