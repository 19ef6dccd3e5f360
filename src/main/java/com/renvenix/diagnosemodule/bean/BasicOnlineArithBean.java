package com.renvenix.diagnosemodule.bean;

/**
 * An arithmetic the diagnosis software asks the server to run, handed on as the software sent it.
 */
public class BasicOnlineArithBean extends BasicBean {
}
