/*
 * Checks two pure helpers: a parser that turns a "Key:value}" auto-search reply into a VIN plus a
 * list of matched software entries, and the hex helpers behind menu feedback indexes.
 */
package com.renvenix.common.tools;

import static org.junit.Assert.assertEquals;

import com.renvenix.common.tools.model.ResultFromAutoSearch;
import com.renvenix.diagnosemodule.utils.ByteHexHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchUtilsAutoSearchTest {

    @Test
    public void autoSearchReplyGivesVinAndMatchedSoftwares() {
        // The reply repeats SoftId, Mode and Year once per match. SupNum:2 comes before two such
        // groups, and the parser is expected to join their SoftIds with commas in reply order.
        ResultFromAutoSearch result = LaunchUtils.parseAutoSearchResult(
                "VIN:LSVAA4182E2000001}SupNum:2}SoftId:VW}Mode:Golf}Year:2014}SoftId:AUDI}Mode:A3}Year:2015}");
        assertEquals("LSVAA4182E2000001", result.getVin());
        assertEquals("VW,AUDI", result.getSoftIds());
        // Index 1 is the second group, so its model is the Mode that follows SoftId:AUDI.
        assertEquals("A3", result.getAutoSearchSoftInfoArrayList().get(1).getModel());
    }

    @Test
    public void menuFeedbackIndexesAreTwoByteHex() {
        // 300 is 0x12C, so the two-byte form is padded to four digits, "012C". The string "10" is
        // read as decimal and gives the single byte "0A".
        assertEquals("012C", ByteHexHelper.intToTwoHexString(300));
        assertEquals("0A", ByteHexHelper.intToHexBytes("10"));
        assertEquals("VIN", ByteHexHelper.hexToString("56494E"));
    }
}
