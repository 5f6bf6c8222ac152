/*
 * Holds typed references to the views of the activity_chat_backup layout, so callers can reach
 * them without their own lookups. Callers get an instance from inflate, which builds the layout
 * and passes its root to bind, or by handing an already inflated root straight to bind. bind finds
 * nine required child views by id in a fixed order. It then either builds the holder through the
 * private constructor or throws, naming the first id it could not find.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.ObservableScrollView;
import zone.gardazo.gardazo.widget.StatusBarPaddingLayout;

public final class ActivityChatBackupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout backupLayout;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final TextView loadingTitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout recoveryLayout;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final StatusBarPaddingLayout titleBar;

  private ActivityChatBackupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout backupLayout, @NonNull ConstraintLayout loadingLayout,
      @NonNull TextView loadingTitleText, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout recoveryLayout, @NonNull ObservableScrollView scrollView,
      @NonNull TextView tipText, @NonNull StatusBarPaddingLayout titleBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backupLayout = backupLayout;
    this.loadingLayout = loadingLayout;
    this.loadingTitleText = loadingTitleText;
    this.progressBar = progressBar;
    this.recoveryLayout = recoveryLayout;
    this.scrollView = scrollView;
    this.tipText = tipText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout attributes are not turned into LayoutParams until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment through the inflater is always off. The parent only supplies layout params, so
    // the inflater returns the layout's own root for bind rather than the parent.
    View root = inflater.inflate(R.layout.activity_chat_backup, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent calls addView on a null reference and throws
      // NullPointerException, so callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBackupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backBtn;
      // findChildViewById searches only the descendants of rootView, so a view with this id
      // elsewhere in the window is not found.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.backupLayout;
      LinearLayout backupLayout = ViewBindings.findChildViewById(rootView, id);
      if (backupLayout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingTitleText;
      TextView loadingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitleText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recoveryLayout;
      LinearLayout recoveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (recoveryLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      StatusBarPaddingLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityChatBackupBinding((ConstraintLayout) rootView, backBtn, backupLayout,
          loadingLayout, loadingTitleText, progressBar, recoveryLayout, scrollView, tipText,
          titleBar);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. For
    // example, a layout lacking tipText but having every view checked before it reports tipText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
