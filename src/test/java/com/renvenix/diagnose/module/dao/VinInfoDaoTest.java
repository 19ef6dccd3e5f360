/*
 * Saves a CloudVINInfo through the VinInfoDao singleton and then sets its plate by VIN. Finding it
 * by VIN must return one row with both the saved year and the new plate.
 */
package com.renvenix.diagnose.module.dao;

import static org.junit.Assert.assertEquals;

import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VinInfoDaoTest {

    /** A VIN's car is stored once and a later plate updates the same row. */
    @Test
    public void savedVinIsFoundWithItsPlate() {
        VinInfoDao dao = VinInfoDao.getInstance(RuntimeEnvironment.getApplication());
        CloudVINInfo info = new CloudVINInfo();
        info.setVin("WVWZZZ1JZ3W386752");
        info.setYear("2003");
        dao.saveVinInfo(info);
        // updatePlate is keyed by VIN, so it changes the row saved just above.
        dao.updatePlate("WVWZZZ1JZ3W386752", "CD456");

        CloudVINInfo found = dao.findByVin("WVWZZZ1JZ3W386752");
        assertEquals("2003", found.getYear());
        assertEquals("CD456", found.getPlate());
    }
}
