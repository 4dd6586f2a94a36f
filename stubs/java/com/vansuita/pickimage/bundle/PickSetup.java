/*
 * Stand-in for the PickImage library (com.vansuita.pickimage): options of the picker dialog
 * (sources offered, chooser labels, whether the system chooser is used instead of the dialog).
 */
package com.vansuita.pickimage.bundle;

import com.vansuita.pickimage.enums.EPickType;

import java.io.Serializable;

public class PickSetup implements Serializable {
    /**
     * Only the sources, the two chooser labels and the system-dialog flag can be set. PickImage's
     * setup also takes a title, button texts, colours, a maximum size and other display options,
     * which this stub has no setters for.
     */
    private EPickType[] pickTypes = {EPickType.CAMERA, EPickType.GALLERY};
    private boolean systemDialog = false;
    private String cameraChooserTitle = "Camera";
    private String galleryChooserTitle = "Gallery";

    public PickSetup setPickTypes(EPickType... pickTypes) {
        this.pickTypes = pickTypes;
        return this;
    }

    public EPickType[] getPickTypes() {
        return pickTypes;
    }

    public PickSetup setSystemDialog(boolean systemDialog) {
        this.systemDialog = systemDialog;
        return this;
    }

    public boolean isSystemDialog() {
        return systemDialog;
    }

    public PickSetup setCameraChooserTitle(String cameraChooserTitle) {
        this.cameraChooserTitle = cameraChooserTitle;
        return this;
    }

    public String getCameraChooserTitle() {
        return cameraChooserTitle;
    }

    public PickSetup setGalleryChooserTitle(String galleryChooserTitle) {
        this.galleryChooserTitle = galleryChooserTitle;
        return this;
    }

    public String getGalleryChooserTitle() {
        return galleryChooserTitle;
    }
}
