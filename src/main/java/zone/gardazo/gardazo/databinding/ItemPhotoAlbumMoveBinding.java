/*
 * Binds the item_photo_album_move layout: a ConstraintLayout root with two ImageViews and three
 * TextViews. inflate builds the tree from the layout resource and hands the root to bind. bind
 * finds the five children in a fixed order and constructs the binding only when every lookup
 * succeeds. Callers use the final public fields, which keep the views found at bind time.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemPhotoAlbumMoveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkImg;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView currentAlbumText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    private ItemPhotoAlbumMoveBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView checkImg, @NonNull TextView countText,
            @NonNull TextView currentAlbumText, @NonNull ImageView imageView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.checkImg = checkImg;
        this.countText = countText;
        this.currentAlbumText = currentAlbumText;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoAlbumMoveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoAlbumMoveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets layout params be resolved first, and
        // addView then attaches only on request; a null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_photo_album_move, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoAlbumMoveBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Checks run checkImg, countText, currentAlbumText, imageView, titleText. Example: if
        // currentAlbumText and titleText are both missing, the break happens with id set to
        // R.id.currentAlbumText, so only that name reaches the message.
        missingId: {
            id = R.id.checkImg;
            ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
            if (checkImg == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.currentAlbumText;
            TextView currentAlbumText = ViewBindings.findChildViewById(rootView, id);
            if (currentAlbumText == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemPhotoAlbumMoveBinding((ConstraintLayout) rootView, checkImg, countText,
                    currentAlbumText, imageView, titleText);
        }
        // Turns the remembered id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
