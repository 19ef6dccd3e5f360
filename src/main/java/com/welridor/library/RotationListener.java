package com.welridor.library;

/** Receives a two-finger rotation: the angle change in degrees around the fingers' center point. */
public interface RotationListener {
    void onRotate(float degrees, float focusX, float focusY);
}
