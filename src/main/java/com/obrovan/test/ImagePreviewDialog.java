/*
 * Shows a picture, given by its URI, in an alert dialog whose only content is an image view.
 * Tapping the image closes the dialog.
 */
package com.obrovan.test;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Shows a chosen picture full width before it is uploaded. */
public class ImagePreviewDialog extends DialogFragment {

    public static ImagePreviewDialog newInstance(Uri imageUri) {
        ImagePreviewDialog dialog = new ImagePreviewDialog();
        Bundle args = new Bundle();
        // The URI is kept in the arguments under "uri" so that it survives the fragment being
        // recreated. onCreateDialog reads the same key.
        args.putParcelable("uri", imageUri);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(requireContext());
        // Adjusting the bounds keeps the picture's aspect ratio when it is scaled to the dialog's
        // width.
        imageView.setAdjustViewBounds(true);
        imageView.setImageURI(requireArguments().getParcelable("uri"));
        imageView.setOnClickListener(v -> dismiss());
        return new AlertDialog.Builder(requireContext()).setView(imageView).create();
    }
}
