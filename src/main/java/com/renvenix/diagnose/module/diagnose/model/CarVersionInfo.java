package com.renvenix.diagnose.module.diagnose.model;

import java.io.Serializable;

/**
 * A downloaded version of a vehicle software: version number and language, the title and text of its
 * ini (version notes), whether its notes are opened in the list, and whether it has an HTML file.
 */
public class CarVersionInfo implements Serializable {
    private String version;
    private String language;
    private String iniTitle;
    private String iniText;
    private boolean isOpen;
    private boolean hasHtmlFile;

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

    public String getIniTitle() {
        return iniTitle;
    }

    public void setIniTitle(String iniTitle) {
        this.iniTitle = iniTitle;
    }

    public String getIniText() {
        return iniText;
    }

    public void setIniText(String iniText) {
        this.iniText = iniText;
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public boolean getHasHtmlFile() {
        return hasHtmlFile;
    }
}
