package com.renvenix.diagnosemodule.bean;

/**
 * A file the diagnosis software asks to download, handed on as the software sent it.
 */
public class BasicDiagDownloadFileBean extends BasicBean {
}
