/*
 * Binds the fragment_emoji layout, whose root is a FrameLayout, to typed references for its delete
 * button, delete image and RecyclerView. Both inflate overloads end in bind. bind looks up each
 * child by ID and stops at the first one that is absent; otherwise it passes all three, with the
 * root, to the private constructor. The fields are final, so a binding keeps the views it was
 * built with, and getRoot returns the same FrameLayout on every call.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class FragmentEmojiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout deleteBtn;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null for
   * the life of the binding.
   */
  private FragmentEmojiBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout deleteBtn,
      @NonNull ImageView deleteImg, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.deleteImg = deleteImg;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching is done separately below, so bind always receives the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmojiBinding bind(@NonNull View rootView) {
    int id;
    // On the first lookup that returns null, the break leaves id holding that view's ID. The
    // exception then names it, for example "Missing required view with ID:
    // zone.gardazo.gardazo:id/delete_img".
    missingId: {
      id = R.id.delete_btn;
      FrameLayout deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.delete_img;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a FrameLayout; any other root type ends in
      // ClassCastException here.
      return new FragmentEmojiBinding((FrameLayout) rootView, deleteBtn, deleteImg, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
