/*
 * Stand-in for the PickImage library (com.vansuita.pickimage): a dialog offering the camera and/or
 * the gallery. The camera writes into the cache folder through the FileProvider authority
 * "<package>.com.vansuita.pickimage.provider". The result goes to the listener set with
 * setOnPickResult, else to the host activity when it implements IPickResult.
 */
package com.vansuita.pickimage.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.enums.EPickType;
import com.vansuita.pickimage.listeners.IPickResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PickImageDialog extends DialogFragment {
    private static final String SETUP_TAG = "pick_setup";
    private static final String CAMERA_URI_TAG = "camera_uri";
    private static final int REQUEST_CAMERA = 4301;
    private static final int REQUEST_GALLERY = 4302;

    private PickSetup setup = new PickSetup();
    private IPickResult onPickResult;
    private Uri cameraUri;
    /** Set while the camera or gallery is open: the list closes, the fragment awaits the answer. */
    private boolean picking;

    public static PickImageDialog build(PickSetup setup) {
        PickImageDialog dialog = new PickImageDialog();
        Bundle args = new Bundle();
        args.putSerializable(SETUP_TAG, setup);
        dialog.setArguments(args);
        return dialog;
    }

    public PickImageDialog setOnPickResult(IPickResult onPickResult) {
        this.onPickResult = onPickResult;
        return this;
    }

    public PickImageDialog show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), PickImageDialog.class.getSimpleName());
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getSerializable(SETUP_TAG) != null) {
            setup = (PickSetup) getArguments().getSerializable(SETUP_TAG);
        }
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(CAMERA_URI_TAG);
        }
        if (setup.isSystemDialog()) {
            // The system chooser is used: no own dialog, a chooser intent is launched at once.
            setShowsDialog(false);
            if (savedInstanceState == null) {
                launchSystemChooser();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(CAMERA_URI_TAG, cameraUri);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final List<EPickType> types = new ArrayList<>();
        final List<String> labels = new ArrayList<>();
        for (EPickType type : setup.getPickTypes()) {
            types.add(type);
            labels.add(type == EPickType.CAMERA ? setup.getCameraChooserTitle() : setup.getGalleryChooserTitle());
        }
        // Shows a plain list with one row per source, labelled with the chooser titles. PickImage
        // draws its own layout with a title, source buttons and a cancel button, and this stub has
        // none of them.
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setItems(labels.toArray(new String[0]), (d, which) -> {
                    if (types.get(which) == EPickType.CAMERA) {
                        launchCamera();
                    } else {
                        launchGallery();
                    }
                })
                .create();
        return dialog;
    }

    private Intent galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return intent;
    }

    private Intent cameraIntent() {
        File dir = new File(requireContext().getCacheDir(), "pickimage");
        dir.mkdirs();
        File file = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        cameraUri = FileProvider.getUriForFile(requireContext(),
                requireContext().getApplicationContext().getPackageName() + ".com.vansuita.pickimage.provider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private void launchGallery() {
        picking = true;
        startActivityForResult(galleryIntent(), REQUEST_GALLERY);
    }

    private void launchCamera() {
        try {
            picking = true;
            startActivityForResult(cameraIntent(), REQUEST_CAMERA);
        } catch (Exception e) {
            deliver(new PickResult().setError(e));
        }
    }

    private void launchSystemChooser() {
        boolean camera = false;
        boolean gallery = false;
        for (EPickType type : setup.getPickTypes()) {
            camera |= type == EPickType.CAMERA;
            gallery |= type == EPickType.GALLERY;
        }
        try {
            if (camera && gallery) {
                Intent chooser = Intent.createChooser(galleryIntent(), setup.getGalleryChooserTitle());
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent()});
                startActivityForResult(chooser, REQUEST_GALLERY);
            } else if (camera) {
                startActivityForResult(cameraIntent(), REQUEST_CAMERA);
            } else {
                startActivityForResult(galleryIntent(), REQUEST_GALLERY);
            }
        } catch (Exception e) {
            deliver(new PickResult().setError(e));
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The list dialog closes itself on a tap; the fragment stays to take the picker's result.
        if (!picking) super.onDismiss(dialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        picking = false;
        if (resultCode != Activity.RESULT_OK) {
            dismissAllowingStateLoss();
            return;
        }
        Uri uri;
        if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            uri = data.getData();
        } else {
            // The camera answers without data; the photo is in the file handed to it.
            uri = cameraUri;
        }
        // Only the uri or an error is filled in. PickImage also loads the picked image into a
        // bitmap, scaled down to the setup's size limit, before it hands the result on, and this
        // stub never reads the image.
        PickResult result = new PickResult();
        if (uri == null) {
            result.setError(new IllegalStateException("No image was picked"));
        } else {
            result.setUri(uri);
        }
        deliver(result);
    }

    private void deliver(PickResult result) {
        picking = false;
        IPickResult target = onPickResult;
        if (target == null && getActivity() instanceof IPickResult) {
            target = (IPickResult) getActivity();
        }
        if (target != null) {
            target.onPickResult(result);
        }
        dismissAllowingStateLoss();
    }
}
