/*
 * Holds process-wide diagnosis flags as private statics behind static accessors, so any screen
 * reads what another set. Several accessors share one field: the diagnosing flag answers six
 * questions, some of them negated. A few accessor names also differ from the field they touch.
 * Flags that have no setter here cannot change, since the fields are private and only this class
 * writes them.
 */
package app.diag.datastream;

/**
 * The diagnosis state the screens share: whether a diagnosis runs, which link and remote mode it
 * uses and what the diagnosis screen is doing. Every flag starts false (idle, local, not busy).
 */
public class AppUtils {
    /**
     * Six accessors read this flag: with diagnosing true, isDiagnosing, d and isDiagnoseBusy
     * return true, while isDiagnoseEnabled, isStreamAllowed and isAllowExit return false.
     */
    private static boolean diagnosing;
    private static boolean diagnoseRunning;
    /**
     * Read through isAppActive and written by setDiagnoseActive.
     */
    private static boolean diagnoseActive;
    private static boolean diagnoseFinishing;
    private static boolean appBusy;
    private static boolean bound;
    private static boolean vinScanFlag;
    private static boolean offlineMode;
    private static boolean remoteMode;
    private static boolean remoteStarted;
    /**
     * Read through isRemoteConnected and written by setRemoteActive.
     */
    private static boolean remoteActive;
    /**
     * Written by setRemoteDiagMode and read by isWebRemote, so the two names refer to one flag.
     */
    private static boolean webRemote;
    /**
     * This flag and each one below it have only a getter, so they keep their initial false;
     * isLocked(), for example, always returns false.
     */
    private static boolean remoteAssistMode;
    private static boolean remoteWaiting;
    private static boolean remoteDiagnosing;
    private static boolean connected;
    private static boolean bluetoothMode;
    private static boolean localMode;
    private static boolean smartDiagnose;
    private static boolean autoDiagnose;
    private static boolean mainPageMode;
    private static boolean backgroundMode;
    private static boolean specialMode;
    private static boolean locked;
    private static boolean limitedSeries;
    private static boolean limitedSubSeries;
    private static boolean diagnoseBottomHidden;

    public static boolean isDiagnosing() { return diagnosing; }
    public static void setDiagnosing(boolean on) { diagnosing = on; }
    /** A diagnosis is under way, so firmware work must wait. */
    public static boolean d() { return diagnosing; }
    public static boolean isDiagnoseBusy() { return diagnosing; }
    /**
     * These three are negations of the same flag, so they all flip together: setDiagnosing(true)
     * makes every one of them return false.
     */
    public static boolean isDiagnoseEnabled() { return !diagnosing; }
    public static boolean isStreamAllowed() { return !diagnosing; }
    public static boolean isAllowExit() { return !diagnosing; }

    public static boolean isDiagnoseRunning() { return diagnoseRunning; }
    public static void setDiagnoseRunning(boolean on) { diagnoseRunning = on; }

    public static boolean isAppActive() { return diagnoseActive; }
    public static void setDiagnoseActive(boolean on) { diagnoseActive = on; }

    public static void setDiagnoseFinishing(boolean on) { diagnoseFinishing = on; }

    /**
     * appBusy is separate from diagnosing, so isBusy() does not report a running diagnosis.
     */
    public static boolean isBusy() { return appBusy; }
    public static void setAppBusy(boolean on) { appBusy = on; }

    public static void setBound(boolean on) { bound = on; }
    public static void setVinScanFlag(boolean on) { vinScanFlag = on; }

    public static boolean isOfflineMode() { return offlineMode; }
    public static void setOfflineMode(boolean on) { offlineMode = on; }

    public static boolean isRemoteMode() { return remoteMode; }
    public static void setRemoteMode(boolean on) { remoteMode = on; }

    public static boolean isRemoteStarted() { return remoteStarted; }
    public static void setRemoteStarted(boolean on) { remoteStarted = on; }

    public static boolean isRemoteConnected() { return remoteActive; }
    public static void setRemoteActive(boolean on) { remoteActive = on; }

    public static boolean isWebRemote() { return webRemote; }
    public static void setRemoteDiagMode(boolean on) { webRemote = on; }

    public static boolean isRemoteAssistMode() { return remoteAssistMode; }
    public static boolean isRemoteWaiting() { return remoteWaiting; }
    public static boolean isRemoteDiagnosing() { return remoteDiagnosing; }
    public static boolean isConnected() { return connected; }
    public static boolean isBluetoothMode() { return bluetoothMode; }
    public static boolean isLocalMode() { return localMode; }
    public static boolean isSmartDiagnose() { return smartDiagnose; }
    public static boolean isAutoDiagnose() { return autoDiagnose; }
    public static boolean isMainPageMode() { return mainPageMode; }
    public static boolean isBackgroundMode() { return backgroundMode; }
    public static boolean isSpecialMode() { return specialMode; }
    public static boolean isLocked() { return locked; }
    public static boolean isLimitedSeries() { return limitedSeries; }
    public static boolean isLimitedSubSeries() { return limitedSubSeries; }
    public static boolean isDiagnoseBottomHidden() { return diagnoseBottomHidden; }
}
