package app.permissions;

/** The answer to one asked permission. */
public class PermissionResult {
    public final boolean granted;
    /** False after a denial the system will not ask about again. */
    public final boolean shouldShowRationale;

    public PermissionResult(boolean granted, boolean shouldShowRationale) {
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }
}
