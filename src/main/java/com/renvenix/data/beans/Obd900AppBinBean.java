package com.renvenix.data.beans;

import java.io.Serializable;

/**
 * Reply of the reader's newest firmware query (getPublicSoftListByName). A type only: nothing in the
 * tree reads its fields.
 */
public class Obd900AppBinBean implements Serializable {
}
