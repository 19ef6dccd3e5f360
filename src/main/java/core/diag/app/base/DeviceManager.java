package core.diag.app.base;

/**
 * The device manager of the diagnosis screen: DiagnoseActivity holds one; none of its members is called yet.
 */
public class DeviceManager {
}
