/*
 * Mutable record that TpmsManager fills with a check's code and message.
 */
package app.diag.soft;

public class DiagnoseResult {
    public int code;
    public String message;
    public int extra;
    public String name;
    public String content;
}
