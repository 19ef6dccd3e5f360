/*
 * Holds three UUID strings as public static fields that any code can reassign.
 */
package bluetooth.ble;

public class BleUuids {
    public static String primaryUuid = "49535343-FE7D-4AE5-8FA9-9FAFD205E455";
    public static String secondaryUuid = "49535343-1E4D-4BD9-BA61-23C647249616";
    public static String tertiaryUuid = "49535343-8841-43F4-A8D4-ECBE34729BB3";
}
