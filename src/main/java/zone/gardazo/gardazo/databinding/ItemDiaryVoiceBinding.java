/*
 * Binds the item_diary_voice layout, whose root is a FrameLayout, to three typed child views: an
 * image, a layout and a text. Inflation and direct binding both end in bind. bind finds each child
 * under the root and throws NullPointerException as soon as one is missing.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemDiaryVoiceBinding implements ViewBinding {
  /**
   * Root of the inflated tree, held privately and exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView recordImg;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final TextView recordText;

  private ItemDiaryVoiceBinding(@NonNull FrameLayout rootView, @NonNull ImageView recordImg,
      @NonNull LinearLayout recordLayout, @NonNull TextView recordText) {
    this.rootView = rootView;
    this.recordImg = recordImg;
    this.recordLayout = recordLayout;
    this.recordText = recordText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent set the root's layout params.
    // The manual addView then attaches the root only when asked, and it needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_diary_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryVoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the ID of the missing view.
    int id;
    // Checks run record_img, then record_layout, then record_text. If record_layout were missing,
    // the block would exit there and record_text would never be looked up.
    missingId: {
      id = R.id.record_img;
      ImageView recordImg = ViewBindings.findChildViewById(rootView, id);
      if (recordImg == null) {
        break missingId;
      }

      id = R.id.record_layout;
      LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.record_text;
      TextView recordText = ViewBindings.findChildViewById(rootView, id);
      if (recordText == null) {
        break missingId;
      }

      // The FrameLayout cast applies to the root itself, so a root of another type fails here with
      // ClassCastException even after all three children were found.
      return new ItemDiaryVoiceBinding((FrameLayout) rootView, recordImg, recordLayout,
          recordText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
