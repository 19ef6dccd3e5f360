package com.renvenix.data.beans;

import java.io.Serializable;

/**
 * A popular model of getPopularModels; no caller reads a field of it yet.
 */
public class HotCarBean implements Serializable {
}
