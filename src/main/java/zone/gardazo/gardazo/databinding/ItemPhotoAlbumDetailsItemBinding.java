/*
 * Binds the item_photo_album_details_item layout: a FrameLayout root with three ImageView children
 * and one plain View. inflate creates the tree from the layout resource and defers to bind. bind
 * looks up the four children in a fixed order and builds the instance only when all are present.
 * The fields are final, so a binding always refers to the views found when bind ran.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemPhotoAlbumDetailsItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView collectionImg;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView selectImg;

    /**
     * Typed as plain View, so bind accepts a view of any class under this id.
     */
    @NonNull
    public final View selectMaskView;

    private ItemPhotoAlbumDetailsItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView collectionImg, @NonNull ImageView imageView,
            @NonNull ImageView selectImg, @NonNull View selectMaskView) {
        this.rootView = rootView;
        this.collectionImg = collectionImg;
        this.imageView = imageView;
        this.selectImg = selectImg;
        this.selectMaskView = selectMaskView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoAlbumDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoAlbumDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent resolves layout params while keeping attachment separate; attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_photo_album_details_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoAlbumDetailsItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if selectImg is missing, id is R.id.selectImg at the break. collectionImg and
        // imageView were found but are discarded, and selectMaskView is never looked up.
        missingId: {
            id = R.id.collectionImg;
            ImageView collectionImg = ViewBindings.findChildViewById(rootView, id);
            if (collectionImg == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.selectImg;
            ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
            if (selectImg == null) {
                break missingId;
            }

            id = R.id.selectMaskView;
            View selectMaskView = ViewBindings.findChildViewById(rootView, id);
            if (selectMaskView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ItemPhotoAlbumDetailsItemBinding((FrameLayout) rootView, collectionImg,
                    imageView, selectImg, selectMaskView);
        }
        // Only reached after a break, so id is the first missing view's id and the message carries
        // its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
