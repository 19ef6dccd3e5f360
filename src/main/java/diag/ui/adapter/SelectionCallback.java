package diag.ui.adapter;

/**
 * 选择状态变化回调接口
 */
public interface SelectionCallback {
    /**
     * 当选择状态变化时调用
     *
     * @param cpId 命令ID
     */
    void onItemSelected(int cpId);

    /**
     * 当取消选择时调用
     *
     * @param cpId 命令ID
     */
    void onItemDeselected(int cpId);

    /**
     * 当项目被移除时调用
     *
     * @param cpId 命令ID
     */
    void onItemRemoved(int cpId);

    /**
     * 当批量选择变化时调用
     *
     * @param startCpId 起始命令ID
     * @param endCpId   结束命令ID
     */
    void onRangeChanged(int startCpId, int endCpId);
}
