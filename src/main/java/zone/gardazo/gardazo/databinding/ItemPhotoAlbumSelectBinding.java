/*
 * Binds the item_photo_album_select layout: a ConstraintLayout root whose six children include a
 * CardView, two ImageViews and three TextViews. inflate creates the tree from the layout resource
 * and defers to bind. bind looks up each child in a fixed order and returns a binding only when
 * all six are found; otherwise it throws, naming the first one missing. The fields are final, so
 * each instance stays tied to one view tree.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemPhotoAlbumSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as CardView, so the view under R.id.contentLayout must be a CardView or a subclass of
     * it.
     */
    @NonNull
    public final CardView contentLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView photoImg;

    @NonNull
    public final ImageView photoUploadStatusImg;

    /**
     * Typed as TextView despite its name, so bind requires a TextView under R.id.unreadLayout.
     */
    @NonNull
    public final TextView unreadLayout;

    private ItemPhotoAlbumSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView contentLayout, @NonNull TextView countText,
            @NonNull TextView nameText, @NonNull ImageView photoImg,
            @NonNull ImageView photoUploadStatusImg, @NonNull TextView unreadLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.countText = countText;
        this.nameText = nameText;
        this.photoImg = photoImg;
        this.photoUploadStatusImg = photoUploadStatusImg;
        this.unreadLayout = unreadLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoAlbumSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is unattached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoAlbumSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent resolves layout params while attachment stays a separate step;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_photo_album_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoAlbumSelectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run contentLayout, countText, nameText, photoImg, photoUploadStatusImg,
        // unreadLayout. Example: if photoImg is absent, id is R.id.photoImg at the break, and the
        // last two views are never searched.
        missingId: {
            id = R.id.contentLayout;
            CardView contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.photoImg;
            ImageView photoImg = ViewBindings.findChildViewById(rootView, id);
            if (photoImg == null) {
                break missingId;
            }

            id = R.id.photoUploadStatusImg;
            ImageView photoUploadStatusImg = ViewBindings.findChildViewById(rootView, id);
            if (photoUploadStatusImg == null) {
                break missingId;
            }

            id = R.id.unreadLayout;
            TextView unreadLayout = ViewBindings.findChildViewById(rootView, id);
            if (unreadLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemPhotoAlbumSelectBinding((ConstraintLayout) rootView, contentLayout,
                    countText, nameText, photoImg, photoUploadStatusImg, unreadLayout);
        }
        // Reached only through a break, so id names the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
