package com.renvenix.diagnosemodule.bean;

import java.io.Serializable;

/**
 * Common type of the beans the diagnosis software sends back (menus, data streams, VIN lists, ...).
 */
public class BasicBean implements Serializable {
}
