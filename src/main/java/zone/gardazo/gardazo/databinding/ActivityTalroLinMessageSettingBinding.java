/*
 * Binds the R.layout.activity_love_circle_message_setting layout: four SwitchCompat toggles, each
 * beside its own title text, plus a page title, all under a LinearLayout root. Both inflate
 * overloads inflate that layout and pass it to bind, the one place that constructs the class. bind
 * checks the nine IDs in order, so a returned binding has every field set. Any missing ID ends in
 * an exception naming it.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ActivityTalroLinMessageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat atSw;

  @NonNull
  public final TextView atTitleText;

  @NonNull
  public final SwitchCompat commentSw;

  @NonNull
  public final TextView commentTitleText;

  @NonNull
  public final SwitchCompat likesSw;

  @NonNull
  public final TextView likesTitleText;

  @NonNull
  public final SwitchCompat notificationSw;

  @NonNull
  public final TextView notificationTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so a binding can only come from bind, and every argument has therefore passed its
   * null check.
   */
  private ActivityTalroLinMessageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat atSw, @NonNull TextView atTitleText, @NonNull SwitchCompat commentSw,
      @NonNull TextView commentTitleText, @NonNull SwitchCompat likesSw,
      @NonNull TextView likesTitleText, @NonNull SwitchCompat notificationSw,
      @NonNull TextView notificationTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.atSw = atSw;
    this.atTitleText = atTitleText;
    this.commentSw = commentSw;
    this.commentTitleText = commentTitleText;
    this.likesSw = likesSw;
    this.likesTitleText = likesTitleText;
    this.notificationSw = notificationSw;
    this.notificationTitleText = notificationTitleText;
    this.titleText = titleText;
  }

  /**
   * Returns the root exactly as bind received it; the binding does not wrap or copy it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalroLinMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the layout's root rather than parent comes back. parent,
   * if given, still supplies LayoutParams. When attachToParent is true, parent must be non-null
   * for addView.
   */
  @NonNull
  public static ActivityTalroLinMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_love_circle_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalroLinMessageSettingBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the constructor call to the exception code. id keeps the value set just
    // before the failed lookup.
    missingId: {
      id = R.id.at_sw;
      // The SwitchCompat type is inferred from the variable, so a view under at_sw of another
      // class throws ClassCastException rather than reporting a missing ID.
      SwitchCompat atSw = ViewBindings.findChildViewById(rootView, id);
      if (atSw == null) {
        break missingId;
      }

      id = R.id.at_title_text;
      TextView atTitleText = ViewBindings.findChildViewById(rootView, id);
      if (atTitleText == null) {
        break missingId;
      }

      id = R.id.comment_sw;
      SwitchCompat commentSw = ViewBindings.findChildViewById(rootView, id);
      if (commentSw == null) {
        break missingId;
      }

      id = R.id.comment_title_text;
      TextView commentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleText == null) {
        break missingId;
      }

      id = R.id.likes_sw;
      SwitchCompat likesSw = ViewBindings.findChildViewById(rootView, id);
      if (likesSw == null) {
        break missingId;
      }

      id = R.id.likes_title_text;
      TextView likesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (likesTitleText == null) {
        break missingId;
      }

      id = R.id.notification_sw;
      SwitchCompat notificationSw = ViewBindings.findChildViewById(rootView, id);
      if (notificationSw == null) {
        break missingId;
      }

      id = R.id.notification_title_text;
      TextView notificationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleText == null) {
        break missingId;
      }

      // title_text is the last lookup. If it alone is missing, the eight switches and titles
      // before it are found first and the message names title_text.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The LinearLayout cast throws
      // ClassCastException if the root has another type.
      return new ActivityTalroLinMessageSettingBinding((LinearLayout) rootView, atSw, atTitleText,
          commentSw, commentTitleText, likesSw, likesTitleText, notificationSw,
          notificationTitleText, titleText);
    }
    // Resolves the failing numeric ID to its package-qualified resource name so the
    // NullPointerException message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
