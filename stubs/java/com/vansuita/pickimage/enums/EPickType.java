// Stand-in for PickImage (com.vansuita.pickimage, served only by JitPack): where an image may be
// taken from.
package com.vansuita.pickimage.enums;

public enum EPickType {
    GALLERY,
    CAMERA
}
