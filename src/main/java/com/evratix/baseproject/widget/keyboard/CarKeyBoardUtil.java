package com.evratix.baseproject.widget.keyboard;

/** The plate keyboard helper of a VIN/plate input; AutoDiagnoseFragment holds a field of it and calls nothing on it. */
public class CarKeyBoardUtil {
}
