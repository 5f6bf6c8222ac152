/*
 * Holds typed references to the views of the activity_country_code_pick layout: a RecyclerView, a
 * LetterIndexView, a search button and two top layouts. The inflate overloads produce the view
 * tree and pass its root to bind. bind finds all five views by ID before it creates the object and
 * throws if any is absent. The ConstraintLayout root is available through getRoot.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.LetterIndexView;
import zone.gardazo.gardazo.widget.StatusBarPaddingLayout;

public final class ActivityCountryCodePickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LetterIndexView letterIndexView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final FrameLayout titleBarLayout;

  @NonNull
  public final StatusBarPaddingLayout topLayout;

  private ActivityCountryCodePickBinding(@NonNull ConstraintLayout rootView,
      @NonNull LetterIndexView letterIndexView, @NonNull RecyclerView recyclerView,
      @NonNull ImageView searchBtn, @NonNull FrameLayout titleBarLayout,
      @NonNull StatusBarPaddingLayout topLayout) {
    this.rootView = rootView;
    this.letterIndexView = letterIndexView;
    this.recyclerView = recyclerView;
    this.searchBtn = searchBtn;
    this.titleBarLayout = titleBarLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryCodePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryCodePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, so bind
    // searches the right tree. Attaching, if asked for, happens on the next step.
    View root = inflater.inflate(R.layout.activity_country_code_pick, parent, false);
    // parent is nullable in the signature but must be set when attachToParent is true, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryCodePickBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its ID for the error message.
    int id;
    // The order is fixed. For example, if letterIndexView and recyclerView exist but searchBtn
    // does not, id ends as R.id.searchBtn and the two layouts are not searched.
    missingId: {
      id = R.id.letterIndexView;
      LetterIndexView letterIndexView = ViewBindings.findChildViewById(rootView, id);
      if (letterIndexView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.titleBarLayout;
      FrameLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      // A view with this ID that is not a StatusBarPaddingLayout causes ClassCastException here
      // through the generic return type.
      StatusBarPaddingLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless it is a ConstraintLayout.
      return new ActivityCountryCodePickBinding((ConstraintLayout) rootView, letterIndexView,
          recyclerView, searchBtn, titleBarLayout, topLayout);
    }
    // Reached only via a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
