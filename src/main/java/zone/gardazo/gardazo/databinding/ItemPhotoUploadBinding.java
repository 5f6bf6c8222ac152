/*
 * Binds the item_photo_upload layout: a ConstraintLayout root with two ImageViews, a ProgressBar
 * and a TextView. inflate creates the view tree from the layout resource and hands the root to
 * bind. bind looks up the four children in a fixed order and builds the binding only when all are
 * present. Because the fields are final, each binding always refers to the views found when bind
 * ran.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemPhotoUploadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cancelImg;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final ImageView uploadImg;

    private ItemPhotoUploadBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView cancelImg, @NonNull ProgressBar progressBar,
            @NonNull TextView stateText, @NonNull ImageView uploadImg) {
        this.rootView = rootView;
        this.cancelImg = cancelImg;
        this.progressBar = progressBar;
        this.stateText = stateText;
        this.uploadImg = uploadImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent resolves layout params while attaching stays separate; a null parent with
        // attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.item_photo_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoUploadBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Checks run cancelImg, progressBar, stateText, uploadImg. Example: if progressBar is
        // missing, id is R.id.progressBar at the break; cancelImg was found but is discarded.
        missingId: {
            id = R.id.cancelImg;
            ImageView cancelImg = ViewBindings.findChildViewById(rootView, id);
            if (cancelImg == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.stateText;
            TextView stateText = ViewBindings.findChildViewById(rootView, id);
            if (stateText == null) {
                break missingId;
            }

            id = R.id.uploadImg;
            ImageView uploadImg = ViewBindings.findChildViewById(rootView, id);
            if (uploadImg == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemPhotoUploadBinding((ConstraintLayout) rootView, cancelImg, progressBar,
                    stateText, uploadImg);
        }
        // The message carries the resource name of the first missing view rather than its numeric
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
