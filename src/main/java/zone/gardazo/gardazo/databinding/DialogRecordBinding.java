/*
 * Binds the dialog_record layout to typed fields, so callers reach the root ConstraintLayout and
 * its seven named children without looking them up by id. Both inflate overloads end in bind,
 * which finds each child by id and throws on the first one it cannot find. The constructor is
 * private, so bind is the only way to get an instance, and every field is filled.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.RecordWaveView;

public final class DialogRecordBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomBgImg;

  @NonNull
  public final ImageView bottomIconImg;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView cancelTipText;

  @NonNull
  public final TextView durationText;

  /**
   * Uses the app's own view class, so bind also needs the view with this id to be a
   * RecordWaveView; a view of another class fails with a ClassCastException when it is assigned.
   */
  @NonNull
  public final RecordWaveView recordWaveView;

  @NonNull
  public final TextView sendTipText;

  private DialogRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomBgImg,
      @NonNull ImageView bottomIconImg, @NonNull ImageView cancelBtn,
      @NonNull TextView cancelTipText, @NonNull TextView durationText,
      @NonNull RecordWaveView recordWaveView, @NonNull TextView sendTipText) {
    this.rootView = rootView;
    this.bottomBgImg = bottomBgImg;
    this.bottomIconImg = bottomIconImg;
    this.cancelBtn = cancelBtn;
    this.cancelTipText = cancelTipText;
    this.durationText = durationText;
    this.recordWaveView = recordWaveView;
    this.sendTipText = sendTipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, so bind gets the
    // layout's own root and not the parent; a non-null parent still lets the inflater build layout
    // params that fit it.
    View root = inflater.inflate(R.layout.dialog_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run alphabetically by id name, so the exception names the first absent view in
      // that order; with bottomBgImg present and bottomIconImg absent, it names bottomIconImg.
      id = R.id.bottomBgImg;
      ImageView bottomBgImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgImg == null) {
        break missingId;
      }

      id = R.id.bottomIconImg;
      ImageView bottomIconImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomIconImg == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancelTipText;
      TextView cancelTipText = ViewBindings.findChildViewById(rootView, id);
      if (cancelTipText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.recordWaveView;
      RecordWaveView recordWaveView = ViewBindings.findChildViewById(rootView, id);
      if (recordWaveView == null) {
        break missingId;
      }

      id = R.id.sendTipText;
      TextView sendTipText = ViewBindings.findChildViewById(rootView, id);
      if (sendTipText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DialogRecordBinding((ConstraintLayout) rootView, bottomBgImg, bottomIconImg,
          cancelBtn, cancelTipText, durationText, recordWaveView, sendTipText);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
