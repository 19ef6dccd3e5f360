package com.renvenix.data.beans;

import java.io.Serializable;

/**
 * One entry of the ELM fault-code library (getDtcInfo). A type only: nothing in the tree reads its fields.
 */
public class CodeInfo implements Serializable {
}
