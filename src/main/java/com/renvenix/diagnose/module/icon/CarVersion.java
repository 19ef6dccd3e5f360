/*
 * Holds one downloaded version record for a package of a serial number, with its language.
 * CarIconManager builds these with a null id and reads version and language back from them.
 */
package com.renvenix.diagnose.module.icon;

/** A downloaded version of a vehicle software of a serial number (greenDAO entity of table CAR_VERSION). */
public class CarVersion {
    /**
     * insertCarVersion passes null here, leaving the key to the database.
     */
    private Long id;
    private String serialNo;
    private String softPackageId;
    /**
     * This is the version folder's name as insertCarVersion sets it. queryVersion orders on this
     * string, so versions are compared as text.
     */
    private String version;
    /**
     * May be null, because installIcons records versions without a language.
     */
    private String language;

    public CarVersion() {
    }

    public CarVersion(Long id, String serialNo, String softPackageId, String version, String language) {
        this.id = id;
        this.serialNo = serialNo;
        this.softPackageId = softPackageId;
        this.version = version;
        this.language = language;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getSoftPackageId() {
        return softPackageId;
    }

    public void setSoftPackageId(String softPackageId) {
        this.softPackageId = softPackageId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
