/*
 * Stand-in for the PickImage library (com.vansuita.pickimage, served on no registry this build
 * reaches): the sources an image can be picked from.
 */
package com.vansuita.pickimage.enums;

public enum EPickType {
    CAMERA,
    GALLERY
}
