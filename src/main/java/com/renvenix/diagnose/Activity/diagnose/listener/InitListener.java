package com.renvenix.diagnose.Activity.diagnose.listener;

import android.os.Bundle;

/**
 * What DiagnoseSession reports once it has looked a VIN up: decoded data to restore, or none.
 */
public interface InitListener {

    /**
     * No decoded vehicle data to restore: the page initialises itself
     */
    void onInit();


    /**
     * Restores the decoded vehicle data
     *
     * @param savedInstanceState 保存的Bundle
     */
    void onRestore(Bundle savedInstanceState);
}
