/*
 * Binds the item_love_circle_create_audio layout, whose root is a LinearLayout, to typed fields
 * for delBtn, recordImg, the nested recordLayout and recordText. The inflate overloads build the
 * tree and hand it to bind. bind resolves the four children by id and throws on the first missing
 * one, so only a fully resolved binding is returned.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemTalroLinCreateAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delBtn;

  @NonNull
  public final ImageView recordImg;

  /**
   * A nested LinearLayout distinct from the root; bind looks it up by its own id, so it is not the
   * view getRoot returns.
   */
  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final TextView recordText;

  private ItemTalroLinCreateAudioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView delBtn, @NonNull ImageView recordImg, @NonNull LinearLayout recordLayout,
      @NonNull TextView recordText) {
    this.rootView = rootView;
    this.delBtn = delBtn;
    this.recordImg = recordImg;
    this.recordLayout = recordLayout;
    this.recordText = recordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalroLinCreateAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalroLinCreateAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_love_circle_create_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalroLinCreateAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run delBtn, recordImg, recordLayout, recordText; the first absent one is the only id
    // reported.
    missingId: {
      id = R.id.delBtn;
      ImageView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.recordImg;
      ImageView recordImg = ViewBindings.findChildViewById(rootView, id);
      if (recordImg == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.recordText;
      TextView recordText = ViewBindings.findChildViewById(rootView, id);
      if (recordText == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a different root type throws
      // ClassCastException here.
      return new ItemTalroLinCreateAudioBinding((LinearLayout) rootView, delBtn, recordImg,
          recordLayout, recordText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
