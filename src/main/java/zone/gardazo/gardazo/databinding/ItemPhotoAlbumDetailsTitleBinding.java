/*
 * Binds the item_photo_album_details_title layout: a ConstraintLayout root with two TextView
 * children, dateText and selectBtn. inflate creates the view tree and passes the root to bind.
 * bind requires both children and throws, naming the first one missing, if either cannot be found.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemPhotoAlbumDetailsTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dateText;

    /**
     * Typed as TextView, so the view found under R.id.selectBtn must be a TextView or a subclass
     * of it.
     */
    @NonNull
    public final TextView selectBtn;

    private ItemPhotoAlbumDetailsTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dateText, @NonNull TextView selectBtn) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.selectBtn = selectBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoAlbumDetailsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving attachment and parent-derived layout params to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoAlbumDetailsTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_photo_album_details_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoAlbumDetailsTitleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // dateText is checked first, so when both views are missing the message names dateText.
        missingId: {
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.selectBtn;
            TextView selectBtn = ViewBindings.findChildViewById(rootView, id);
            if (selectBtn == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemPhotoAlbumDetailsTitleBinding((ConstraintLayout) rootView, dateText,
                    selectBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
