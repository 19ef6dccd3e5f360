/*
 * Callback that reports one selection twice: as a string value and as a list position.
 */
package app.callback;

public interface CarYearListener {
    // 提供返回值
    void onValueSelected(String value);

    void onItemSelected(int position);
}
