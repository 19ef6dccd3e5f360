/*
 * Gives MINA the same PacketDecoder and PacketEncoder for every session that asks, each created
 * once per factory: the decoder cuts incoming bytes into whole-frame byte arrays and the encoder
 * writes outgoing messages unchanged.
 */
package app.diag.packet;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;

/**
 *	编解码工厂
 **/

public class PacketCodecFactory implements ProtocolCodecFactory {

    private PacketEncoder encoder = new PacketEncoder();

    private PacketDecoder decoder = new PacketDecoder();

    /**
     *	解码器：将数据转换为字节数组
     **/
    @Override
    public ProtocolDecoder getDecoder(IoSession ioSession) throws Exception {
        return decoder;
    }

    /**
     *	编码器：原样写出消息
     **/
    @Override
    public ProtocolEncoder getEncoder(IoSession ioSession) throws Exception {
        return encoder;
    }
}
