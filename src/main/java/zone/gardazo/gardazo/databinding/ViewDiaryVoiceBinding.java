/*
 * Provides typed access to the view_diary_voice layout, a LinearLayout root with two required
 * children. The inflate overloads build the tree and then call bind, and bind can also wrap a root
 * inflated elsewhere. bind returns a binding only when both children are found. Otherwise it
 * throws with the name of the missing id.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ViewDiaryVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final RecyclerView voiceRecycler;

  private ViewDiaryVoiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout moreLayout,
      @NonNull RecyclerView voiceRecycler) {
    this.rootView = rootView;
    this.moreLayout = moreLayout;
    this.voiceRecycler = voiceRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiaryVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root is detached and its layout_ attributes are not
    // applied through a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiaryVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; the addView below attaches it, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_diary_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiaryVoiceBinding bind(@NonNull View rootView) {
    int id;
    // moreLayout is checked before voiceRecycler, so if both are absent only moreLayout's id is
    // reported, because id still holds it at the break.
    missingId: {
      id = R.id.moreLayout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.voiceRecycler;
      RecyclerView voiceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class fails with ClassCastException at
      // this cast, after both lookups succeeded.
      return new ViewDiaryVoiceBinding((LinearLayout) rootView, moreLayout, voiceRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
