/*
 * Binds the item_photo_album_upload layout: a ConstraintLayout root with a ProgressBar, an
 * ImageView and a TextView. inflate builds the tree from the layout resource and passes the root
 * to bind. bind requires all three children and constructs the binding only when each is found.
 * Otherwise it throws, naming the first one missing.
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

public final class ItemPhotoAlbumUploadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ProgressBar, so bind needs a ProgressBar or a subclass of it under
     * R.id.progressBar.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView uploadImg;

    @NonNull
    public final TextView uploadText;

    private ItemPhotoAlbumUploadBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull ImageView uploadImg,
            @NonNull TextView uploadText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.uploadImg = uploadImg;
        this.uploadText = uploadText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoAlbumUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving attachment and parent-derived layout params to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoAlbumUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_photo_album_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoAlbumUploadBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Order is progressBar, uploadImg, uploadText. Example: if uploadImg is missing, id stays
        // R.id.uploadImg at the break, and uploadText is not searched.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.uploadImg;
            ImageView uploadImg = ViewBindings.findChildViewById(rootView, id);
            if (uploadImg == null) {
                break missingId;
            }

            id = R.id.uploadText;
            TextView uploadText = ViewBindings.findChildViewById(rootView, id);
            if (uploadText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemPhotoAlbumUploadBinding((ConstraintLayout) rootView, progressBar,
                    uploadImg, uploadText);
        }
        // Converts the id remembered at the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
