/*
 * Lets a view report its measured size and whether measuring happened.
 */
package com.example.hospitalscreen.interfaces;

public interface ViewMeasueInterface {
    void measue(int width, int height);

    boolean isMeasue();
}
