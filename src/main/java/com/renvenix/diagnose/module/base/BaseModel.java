package com.renvenix.diagnose.module.base;

import java.io.Serializable;

/**
 * Common type of the diagnosis module's data objects.
 */
public abstract class BaseModel implements Serializable {
}
