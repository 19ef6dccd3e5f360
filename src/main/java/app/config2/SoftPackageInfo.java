/*
 * Holds one row of the id-mapping spreadsheet read by DeviceUtils2.readWorkbook: column 0 becomes
 * the zy id and column 1 the ty id.
 */
package app.config2;

public class SoftPackageInfo {
    private String zySoftPackageId;
    private String tySoftPackageId;

    public String getTySoftPackageId() {
        return tySoftPackageId;
    }

    public String getZySoftPackageId() {
        return zySoftPackageId;
    }

    public void setTySoftPackageId(String tySoftPackageId) {
        this.tySoftPackageId = tySoftPackageId;
    }

    public void setZySoftPackageId(String zySoftPackageId) {
        this.zySoftPackageId = zySoftPackageId;
    }

    @Override
    public String toString() {
        // The text label is "ZyAndTyInfo", not the class name, so log searches must use that
        // label.
        return "ZyAndTyInfo{" +
                "zySoftPackageId='" + zySoftPackageId + '\'' +
                ", tySoftPackageId='" + tySoftPackageId + '\'' +
                '}';
    }
}
