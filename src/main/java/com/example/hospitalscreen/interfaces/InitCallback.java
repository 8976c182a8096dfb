/*
 * Called with a data type once that initialisation step finishes; LooperRequest waits on CONFIG.
 */
package com.example.hospitalscreen.interfaces;

import com.example.hospitalscreen.network.HttpDataType;

public interface InitCallback {
    void initOver(HttpDataType dataType);
}
