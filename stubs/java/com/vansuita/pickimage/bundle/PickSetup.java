// Stand-in for PickImage (com.vansuita.pickimage, served only by JitPack): what the picker offers
// and how it asks (its own list dialog, or the system chooser).
package com.vansuita.pickimage.bundle;

import com.vansuita.pickimage.enums.EPickType;

import java.io.Serializable;

public class PickSetup implements Serializable {
    private EPickType[] pickTypes = {EPickType.GALLERY, EPickType.CAMERA};
    private boolean systemDialog;
    private String galleryChooserTitle = "Gallery";
    private String cameraChooserTitle = "Camera";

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

    public PickSetup setGalleryChooserTitle(String title) {
        this.galleryChooserTitle = title;
        return this;
    }

    public String getGalleryChooserTitle() {
        return galleryChooserTitle;
    }

    public PickSetup setCameraChooserTitle(String title) {
        this.cameraChooserTitle = title;
        return this;
    }

    public String getCameraChooserTitle() {
        return cameraChooserTitle;
    }
}
