package physics.link;

/**
 * Matcher for received data.
 */
public interface AssistsMatcher {

    /**
     * 匹配数据是否符合规则
     * @param buffer 接收到的数据 buffer
     * @param offset 接收到的数据 buffer offset
     * @param length 接收到的数据 buffer length
     * @return 是否匹配
     */
    boolean matches(final byte[] buffer, final int offset, final int length);
}
