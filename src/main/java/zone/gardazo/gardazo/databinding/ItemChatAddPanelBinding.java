/*
 * Binds the add panel of a chat screen built from R.layout.item_chat_add_panel. The panel has a
 * FrameLayout root, a ConstraintLayout addLayout and eight numbered menu slots, each holding an
 * ImageView button, a FrameLayout and a TextView title. inflate creates the view tree and passes
 * its root to bind. bind looks up all twenty-five children in a fixed order: addLayout first, then
 * slots 1 to 8, each slot in the order button, new view, title. The binding is built only when
 * every lookup succeeds, so every field of a returned instance is non-null.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemChatAddPanelBinding implements ViewBinding {
  /**
   * Top element of the layout. bind casts the view it receives to FrameLayout, so a different root
   * type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up before any menu view, so a layout missing it reports addLayout even if menu views
   * are also absent.
   */
  @NonNull
  public final ConstraintLayout addLayout;

  /**
   * The menu fields form eight numbered triples of button, FrameLayout and title. The shared
   * number is the only link between the three views of a slot, so code working on slot n must use
   * the fields carrying that number.
   */
  @NonNull
  public final ImageView menu1Btn;

  @NonNull
  public final FrameLayout menu1NewView;

  @NonNull
  public final TextView menu1TitleText;

  @NonNull
  public final ImageView menu2Btn;

  @NonNull
  public final FrameLayout menu2NewView;

  @NonNull
  public final TextView menu2TitleText;

  @NonNull
  public final ImageView menu3Btn;

  @NonNull
  public final FrameLayout menu3NewView;

  @NonNull
  public final TextView menu3TitleText;

  @NonNull
  public final ImageView menu4Btn;

  @NonNull
  public final FrameLayout menu4NewView;

  @NonNull
  public final TextView menu4TitleText;

  @NonNull
  public final ImageView menu5Btn;

  @NonNull
  public final FrameLayout menu5NewView;

  @NonNull
  public final TextView menu5TitleText;

  @NonNull
  public final ImageView menu6Btn;

  @NonNull
  public final FrameLayout menu6NewView;

  @NonNull
  public final TextView menu6TitleText;

  @NonNull
  public final ImageView menu7Btn;

  @NonNull
  public final FrameLayout menu7NewView;

  @NonNull
  public final TextView menu7TitleText;

  @NonNull
  public final ImageView menu8Btn;

  @NonNull
  public final FrameLayout menu8NewView;

  @NonNull
  public final TextView menu8TitleText;

  /**
   * Private, so a binding can only come from bind, which has already checked every argument.
   * Several adjacent parameters share a type, so swapping two arguments in bind's final call would
   * still compile but wire the wrong views.
   */
  private ItemChatAddPanelBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout addLayout, @NonNull ImageView menu1Btn,
      @NonNull FrameLayout menu1NewView, @NonNull TextView menu1TitleText,
      @NonNull ImageView menu2Btn, @NonNull FrameLayout menu2NewView,
      @NonNull TextView menu2TitleText, @NonNull ImageView menu3Btn,
      @NonNull FrameLayout menu3NewView, @NonNull TextView menu3TitleText,
      @NonNull ImageView menu4Btn, @NonNull FrameLayout menu4NewView,
      @NonNull TextView menu4TitleText, @NonNull ImageView menu5Btn,
      @NonNull FrameLayout menu5NewView, @NonNull TextView menu5TitleText,
      @NonNull ImageView menu6Btn, @NonNull FrameLayout menu6NewView,
      @NonNull TextView menu6TitleText, @NonNull ImageView menu7Btn,
      @NonNull FrameLayout menu7NewView, @NonNull TextView menu7TitleText,
      @NonNull ImageView menu8Btn, @NonNull FrameLayout menu8NewView,
      @NonNull TextView menu8TitleText) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.menu1Btn = menu1Btn;
    this.menu1NewView = menu1NewView;
    this.menu1TitleText = menu1TitleText;
    this.menu2Btn = menu2Btn;
    this.menu2NewView = menu2NewView;
    this.menu2TitleText = menu2TitleText;
    this.menu3Btn = menu3Btn;
    this.menu3NewView = menu3NewView;
    this.menu3TitleText = menu3TitleText;
    this.menu4Btn = menu4Btn;
    this.menu4NewView = menu4NewView;
    this.menu4TitleText = menu4TitleText;
    this.menu5Btn = menu5Btn;
    this.menu5NewView = menu5NewView;
    this.menu5TitleText = menu5TitleText;
    this.menu6Btn = menu6Btn;
    this.menu6NewView = menu6NewView;
    this.menu6TitleText = menu6TitleText;
    this.menu7Btn = menu7Btn;
    this.menu7NewView = menu7NewView;
    this.menu7TitleText = menu7TitleText;
    this.menu8Btn = menu8Btn;
    this.menu8NewView = menu8NewView;
    this.menu8TitleText = menu8TitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no container: the root gets no layout parameters from a parent and is returned
   * unattached.
   */
  @NonNull
  public static ItemChatAddPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAddPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching lets the parent supply layout parameters while keeping the
    // returned view the panel's own root. The addView below performs the actual attachment.
    View root = inflater.inflate(R.layout.item_chat_add_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemChatAddPanelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Worked case: in a layout lacking only menu5NewView, the first fourteen lookups (addLayout,
      // slots 1 to 4, menu5Btn) succeed. id then ends as R.id.menu5NewView, and the lookups from
      // menu5TitleText through menu8TitleText are skipped.
      id = R.id.addLayout;
      ConstraintLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      // Each slot repeats the same three lookups with its own IDs. A new view in a slot therefore
      // needs a field, a constructor parameter and assignment, a lookup step here and an argument
      // in the final constructor call.
      id = R.id.menu1Btn;
      ImageView menu1Btn = ViewBindings.findChildViewById(rootView, id);
      if (menu1Btn == null) {
        break missingId;
      }

      id = R.id.menu1NewView;
      FrameLayout menu1NewView = ViewBindings.findChildViewById(rootView, id);
      if (menu1NewView == null) {
        break missingId;
      }

      id = R.id.menu1TitleText;
      TextView menu1TitleText = ViewBindings.findChildViewById(rootView, id);
      if (menu1TitleText == null) {
        break missingId;
      }

      id = R.id.menu2Btn;
      ImageView menu2Btn = ViewBindings.findChildViewById(rootView, id);
      if (menu2Btn == null) {
        break missingId;
      }

      id = R.id.menu2NewView;
      FrameLayout menu2NewView = ViewBindings.findChildViewById(rootView, id);
      if (menu2NewView == null) {
        break missingId;
      }

      id = R.id.menu2TitleText;
      TextView menu2TitleText = ViewBindings.findChildViewById(rootView, id);
      if (menu2TitleText == null) {
        break missingId;
      }

      id = R.id.menu3Btn;
      ImageView menu3Btn = ViewBindings.findChildViewById(rootView, id);
      if (menu3Btn == null) {
        break missingId;
      }

      id = R.id.menu3NewView;
      FrameLayout menu3NewView = ViewBindings.findChildViewById(rootView, id);
      if (menu3NewView == null) {
        break missingId;
      }

      id = R.id.menu3TitleText;
      TextView menu3TitleText = ViewBindings.findChildViewById(rootView, id);
      if (menu3TitleText == null) {
        break missingId;
      }

      id = R.id.menu4Btn;
      ImageView menu4Btn = ViewBindings.findChildViewById(rootView, id);
      if (menu4Btn == null) {
        break missingId;
      }

      id = R.id.menu4NewView;
      FrameLayout menu4NewView = ViewBindings.findChildViewById(rootView, id);
      if (menu4NewView == null) {
        break missingId;
      }

      id = R.id.menu4TitleText;
      TextView menu4TitleText = ViewBindings.findChildViewById(rootView, id);
      if (menu4TitleText == null) {
        break missingId;
      }

      id = R.id.menu5Btn;
      ImageView menu5Btn = ViewBindings.findChildViewById(rootView, id);
      if (menu5Btn == null) {
        break missingId;
      }

      id = R.id.menu5NewView;
      FrameLayout menu5NewView = ViewBindings.findChildViewById(rootView, id);
      if (menu5NewView == null) {
        break missingId;
      }

      id = R.id.menu5TitleText;
      TextView menu5TitleText = ViewBindings.findChildViewById(rootView, id);
      if (menu5TitleText == null) {
        break missingId;
      }

      id = R.id.menu6Btn;
      ImageView menu6Btn = ViewBindings.findChildViewById(rootView, id);
      if (menu6Btn == null) {
        break missingId;
      }

      id = R.id.menu6NewView;
      FrameLayout menu6NewView = ViewBindings.findChildViewById(rootView, id);
      if (menu6NewView == null) {
        break missingId;
      }

      id = R.id.menu6TitleText;
      TextView menu6TitleText = ViewBindings.findChildViewById(rootView, id);
      if (menu6TitleText == null) {
        break missingId;
      }

      id = R.id.menu7Btn;
      ImageView menu7Btn = ViewBindings.findChildViewById(rootView, id);
      if (menu7Btn == null) {
        break missingId;
      }

      id = R.id.menu7NewView;
      FrameLayout menu7NewView = ViewBindings.findChildViewById(rootView, id);
      if (menu7NewView == null) {
        break missingId;
      }

      id = R.id.menu7TitleText;
      TextView menu7TitleText = ViewBindings.findChildViewById(rootView, id);
      if (menu7TitleText == null) {
        break missingId;
      }

      id = R.id.menu8Btn;
      ImageView menu8Btn = ViewBindings.findChildViewById(rootView, id);
      if (menu8Btn == null) {
        break missingId;
      }

      id = R.id.menu8NewView;
      FrameLayout menu8NewView = ViewBindings.findChildViewById(rootView, id);
      if (menu8NewView == null) {
        break missingId;
      }

      id = R.id.menu8TitleText;
      TextView menu8TitleText = ViewBindings.findChildViewById(rootView, id);
      if (menu8TitleText == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups returned non-null. The argument order must
      // follow the constructor's parameter order, and the compiler checks it by type only.
      return new ItemChatAddPanelBinding((FrameLayout) rootView, addLayout, menu1Btn, menu1NewView,
          menu1TitleText, menu2Btn, menu2NewView, menu2TitleText, menu3Btn, menu3NewView,
          menu3TitleText, menu4Btn, menu4NewView, menu4TitleText, menu5Btn, menu5NewView,
          menu5TitleText, menu6Btn, menu6NewView, menu6TitleText, menu7Btn, menu7NewView,
          menu7TitleText, menu8Btn, menu8NewView, menu8TitleText);
    }
    // Leaving the labelled block by break keeps id at the failed lookup. getResourceName converts
    // that int into its resource name, so the NullPointerException message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
