// Stand-in for PickImage (com.vansuita.pickimage, served only by JitPack): receives the picked
// image, or the error that stopped the pick.
package com.vansuita.pickimage.listeners;

import com.vansuita.pickimage.bean.PickResult;

public interface IPickResult {
    void onPickResult(PickResult r);
}
