package com.evratix.baseproject.bluetooth.elm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ELMBluetoothControllerTest {

    /** The adapter's VIN reply is hex: its letters and digits are kept, padding bytes dropped. */
    @Test
    public void vinReplyKeepsLettersAndDigitsOnly() {
        ELMBluetoothController controller = ELMBluetoothController.getInstance();
        assertEquals("WA1", controller.convertHexToString("00574131"));
        assertEquals("LSV", controller.convertHexToString("4C53562"));
    }
}
