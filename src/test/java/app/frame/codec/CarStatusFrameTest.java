/*
 * Builds interface reply frames by hand, feeds each one with its matching command to the analysis
 * creator from CreatorFactory, and decodes the result with BluetoothProtocol. One test decodes a
 * 2901 car-status answer into a PID value. The other decodes a 2109 answer, then shows that a
 * wrong check byte or a different session id makes the analysis fail. The reply helper takes its
 * session id from byte 6 of the built command.
 */
package app.frame.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.core.link.data.AnalysisData;
import app.diag.datastream.BluetoothProtocol;

/** The interface's answer to the car-status request 2901 "12", as the Car tab reads it. */
@RunWith(RobolectricTestRunner.class)
public class CarStatusFrameTest {

    /** 55 AA F0 F8, length, session id, answer word (request word + 4000), data, XOR check. */
    private static byte[] reply(byte sessionId, int word, byte... data) {
        // Ten bytes of framing surround the data: four header bytes, two length bytes, the session
        // id, two word bytes and the check byte.
        byte[] frame = new byte[data.length + 10];
        frame[0] = 0x55;
        frame[1] = (byte) 0xAA;
        frame[2] = (byte) 0xF0;
        frame[3] = (byte) 0xF8;
        // Byte 4 is left zero and byte 5 holds the data length plus three, for the session id and
        // two word bytes; seven data bytes give 10.
        frame[5] = (byte) (data.length + 3);
        frame[6] = sessionId;
        frame[7] = (byte) (word >> 8);
        frame[8] = (byte) word;
        System.arraycopy(data, 0, frame, 9, data.length);
        // The check byte is the XOR of every byte from index 2 up to the byte before it, so the
        // two leading bytes are not covered; the last byte starts at zero when the array is
        // created.
        for (int i = 2; i < frame.length - 1; i++) {
            frame[frame.length - 1] ^= frame[i];
        }
        return frame;
    }

    @Test
    public void engineSpeedPidIsDecodedFromTheAnswer() {
        // Byte 6 of the built command is the session id that the reply echoes.
        byte[] command = BluetoothProtocol.getInstance().buildCommand2901("12");
        // one PID, 3 content bytes: PID 0C (engine speed) A=1A B=F8 -> (A*256+B)/4 = 1726 rpm
        AnalysisData answer = CreatorFactory.createAnalysisCreator()
                .analyze(command, reply(command[6], 0x6901, (byte) 0x12, (byte) 0x01, (byte) 0x00, (byte) 0x03, (byte) 0x0C, (byte) 0x1A, (byte) 0xF8));

        // Here it yields one bean, for the single PID in the answer.
        ArrayList<CarConsInfomationBean> values = BluetoothProtocol.getInstance()
                .parseCarConsumption(answer, RuntimeEnvironment.getApplication());

        assertEquals(1, values.size());
        assertEquals(12, values.get(0).getPid());
        // The value is formatted with two decimals, so 1726 becomes 1726.00, with unit RPM.
        assertEquals("1726.00", values.get(0).getCarData());
        assertEquals("RPM", values.get(0).getDataUnit());
    }

    @Test
    public void answerWithBadCheckOrOtherSessionIsRefused() {
        byte[] command = BluetoothProtocol.getInstance().buildCommand2109("00");
        byte[] answer = reply(command[6], 0x6109, (byte) 0x05, (byte) 0x00);
        // The 2109 answer's first data byte comes back as the two-digit hex string 05.
        assertEquals("05", BluetoothProtocol.getInstance()
                .analyze2109(CreatorFactory.createAnalysisCreator().analyze(command, answer))[0]);

        byte[] spoilt = answer.clone();
        // Flipping the lowest bit of the check byte is enough for the analysis to refuse the
        // frame.
        spoilt[spoilt.length - 1] ^= 0x01;
        assertFalse(CreatorFactory.createAnalysisCreator().analyze(command, spoilt).isSuccess());
        // A frame with a correct check byte is refused too when its session id is one more than
        // the command's.
        byte[] otherSession = reply((byte) (command[6] + 1), 0x6109, (byte) 0x05, (byte) 0x00);
        assertFalse(CreatorFactory.createAnalysisCreator().analyze(command, otherSession).isSuccess());
    }
}
