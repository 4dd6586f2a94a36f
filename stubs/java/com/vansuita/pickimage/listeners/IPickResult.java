/*
 * Stand-in for the PickImage library (com.vansuita.pickimage): callback receiving the picked image.
 */
package com.vansuita.pickimage.listeners;

import com.vansuita.pickimage.bean.PickResult;

public interface IPickResult {
    void onPickResult(PickResult r);
}
