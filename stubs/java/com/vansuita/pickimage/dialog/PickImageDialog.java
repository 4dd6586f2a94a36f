// Stand-in for PickImage (com.vansuita.pickimage, served only by JitPack). Offers the sources of
// the PickSetup (a list dialog, or the system chooser when setSystemDialog(true)), starts the
// gallery or camera, and hands the picked image's Uri to the IPickResult: the one set with
// setOnPickResult, else the activity it is shown in when that activity implements IPickResult.
// A camera shot is the camera's preview bitmap, saved as a JPEG in the app cache.
package com.vansuita.pickimage.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.enums.EPickType;
import com.vansuita.pickimage.listeners.IPickResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class PickImageDialog extends DialogFragment {
    private static final String TAG = "PickImageDialog";
    private static final String KEY_SETUP = "pick_setup";
    private static final int REQUEST_GALLERY = 4201;
    private static final int REQUEST_CAMERA = 4202;

    private IPickResult onPickResult;

    public static PickImageDialog build(PickSetup setup) {
        PickImageDialog dialog = new PickImageDialog();
        Bundle args = new Bundle();
        args.putSerializable(KEY_SETUP, setup);
        dialog.setArguments(args);
        return dialog;
    }

    public PickImageDialog setOnPickResult(IPickResult onPickResult) {
        this.onPickResult = onPickResult;
        return this;
    }

    public PickImageDialog show(FragmentActivity activity) {
        if (onPickResult == null && activity instanceof IPickResult) {
            onPickResult = (IPickResult) activity;
        }
        show(activity.getSupportFragmentManager(), TAG);
        return this;
    }

    private PickSetup setup() {
        return (PickSetup) requireArguments().getSerializable(KEY_SETUP);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (setup().isSystemDialog()) {
            setShowsDialog(false);
            if (savedInstanceState == null) {
                startSystemChooser();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final PickSetup setup = setup();
        final EPickType[] types = setup.getPickTypes();
        String[] labels = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            labels[i] = types[i] == EPickType.GALLERY
                    ? setup.getGalleryChooserTitle() : setup.getCameraChooserTitle();
        }
        return new AlertDialog.Builder(requireContext())
                .setItems(labels, (d, which) -> {
                    if (types[which] == EPickType.GALLERY) {
                        startActivityForResult(galleryIntent(), REQUEST_GALLERY);
                    } else {
                        startActivityForResult(cameraIntent(), REQUEST_CAMERA);
                    }
                })
                .create();
    }

    private Intent galleryIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
    }

    private Intent cameraIntent() {
        return new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
    }

    private void startSystemChooser() {
        boolean gallery = false;
        boolean camera = false;
        for (EPickType type : setup().getPickTypes()) {
            if (type == EPickType.GALLERY) gallery = true;
            if (type == EPickType.CAMERA) camera = true;
        }
        if (gallery) {
            Intent chooser = Intent.createChooser(galleryIntent(), setup().getGalleryChooserTitle());
            if (camera) {
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent()});
            }
            startActivityForResult(chooser, REQUEST_GALLERY);
        } else {
            startActivityForResult(cameraIntent(), REQUEST_CAMERA);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            PickResult result = new PickResult();
            try {
                if (data.getData() != null) {
                    result.setUri(data.getData());
                } else {
                    Object extra = data.getExtras() != null ? data.getExtras().get("data") : null;
                    if (!(extra instanceof Bitmap)) {
                        throw new IllegalStateException("No image returned");
                    }
                    result.setUri(saveBitmap((Bitmap) extra));
                }
            } catch (Exception e) {
                result.setError(e);
            }
            if (onPickResult != null) {
                onPickResult.onPickResult(result);
            }
        }
        dismissAllowingStateLoss();
    }

    private Uri saveBitmap(Bitmap bitmap) throws Exception {
        File file = new File(requireContext().getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return Uri.fromFile(file);
    }
}
