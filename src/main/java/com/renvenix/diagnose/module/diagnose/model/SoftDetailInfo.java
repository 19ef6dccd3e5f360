package com.renvenix.diagnose.module.diagnose.model;

/**
 * The soft information list of getAppSoftInfoList, read unwrapped (not in a BaseResult); no
 * caller reads a field of it yet.
 */
public class SoftDetailInfo {
}
