package com.evratix.common.bean;

import java.io.Serializable;

/**
 * The merged soft product list of a car icon (kept with CarIconData and in ApplicationConfig).
 */
public class MergeBean implements Serializable {
}
