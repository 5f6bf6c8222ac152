/*
 * Binds the activity_unread_diary layout to seven final typed fields: two TextViews, four views
 * typed only as View, and a ViewPager2. Inflation always passes through bind, which builds the
 * binding only after finding every view and otherwise throws. Callers therefore never see a null
 * field.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import zone.gardazo.gardazo.R;

public final class ActivityUnreadDiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentText;

  /**
   * commentUnreadView, commonAnchor, diaryAnchor and indicator are typed as View, so bind accepts
   * any view class for them and callers get only the View API.
   */
  @NonNull
  public final View commentUnreadView;

  @NonNull
  public final View commonAnchor;

  @NonNull
  public final View diaryAnchor;

  @NonNull
  public final TextView diaryText;

  @NonNull
  public final View indicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this. Four parameters are plain Views, so a swapped argument in bind's call
   * would still compile.
   */
  private ActivityUnreadDiaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentText, @NonNull View commentUnreadView, @NonNull View commonAnchor,
      @NonNull View diaryAnchor, @NonNull TextView diaryText, @NonNull View indicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.commentUnreadView = commentUnreadView;
    this.commonAnchor = commonAnchor;
    this.diaryAnchor = diaryAnchor;
    this.diaryText = diaryText;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnreadDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnreadDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true, parent must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.activity_unread_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven views in field order beneath rootView and reports the first one missing.
   * For example, if diaryText and indicator are both absent, the error names diaryText.
   */
  @NonNull
  public static ActivityUnreadDiaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.commentUnreadView;
      View commentUnreadView = ViewBindings.findChildViewById(rootView, id);
      if (commentUnreadView == null) {
        break missingId;
      }

      id = R.id.commonAnchor;
      View commonAnchor = ViewBindings.findChildViewById(rootView, id);
      if (commonAnchor == null) {
        break missingId;
      }

      id = R.id.diaryAnchor;
      View diaryAnchor = ViewBindings.findChildViewById(rootView, id);
      if (diaryAnchor == null) {
        break missingId;
      }

      id = R.id.diaryText;
      TextView diaryText = ViewBindings.findChildViewById(rootView, id);
      if (diaryText == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityUnreadDiaryBinding((LinearLayout) rootView, commentText,
          commentUnreadView, commonAnchor, diaryAnchor, diaryText, indicator, viewPager);
    }
    // Resolves the failing id to its package:id/entry name, so the exception identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
