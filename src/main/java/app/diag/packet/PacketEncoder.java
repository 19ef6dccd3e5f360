/*
 * Writes each outgoing message to the encoder output as it is, with no conversion, and flushes
 * after every message.
 */
package app.diag.packet;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

/***
 * MINA编码过程：原样写出消息
 * */
public class PacketEncoder extends ProtocolEncoderAdapter {

    @Override
    public void encode(IoSession ioSession, Object message, ProtocolEncoderOutput protocolEncoderOutput) throws Exception {

            protocolEncoderOutput.write(message);
            protocolEncoderOutput.flush();
    }
}
