/*
 * Binds the eighteen required child views of the activity_chat_details layout, under a
 * LinearLayout root, to final typed fields. inflate turns the layout into a view tree and
 * delegates to bind, which callers may also invoke directly on a root they inflated themselves.
 * bind fetches the views one by one in a fixed order and builds the holder through the private
 * constructor only after all eighteen lookups return non-null. The first missing id ends the
 * search and is thrown with its resource name.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ActivityChatDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout backupChatRecordBtn;

  /**
   * Declared as plain View, so any view class may carry this id without the lookup failing on a
   * cast; in return, callers get only View methods unless they cast themselves.
   */
  @NonNull
  public final View backupChatRecordIntoIcon;

  @NonNull
  public final TextView backupChatRecordText;

  @NonNull
  public final ConstraintLayout blacklistBtn;

  /**
   * Typed as SwitchCompat, so callers can read and set its checked state without a cast.
   */
  @NonNull
  public final SwitchCompat blacklistSwitch;

  @NonNull
  public final ConstraintLayout changeChatBackgroundBtn;

  @NonNull
  public final ConstraintLayout chatRecordBtn;

  @NonNull
  public final ConstraintLayout deleteChatRecordBtn;

  @NonNull
  public final ConstraintLayout nicknameBtn;

  /**
   * Typed as plain View for the same reason as backupChatRecordIntoIcon; notificationIntoIcon
   * follows the same rule.
   */
  @NonNull
  public final View nicknameIntoIcon;

  @NonNull
  public final ConstraintLayout notificationBtn;

  @NonNull
  public final View notificationIntoIcon;

  @NonNull
  public final ConstraintLayout otherHalfOnlineReminderBtn;

  @NonNull
  public final SwitchCompat otherHalfOnlineReminderSwitch;

  @NonNull
  public final TextView otherHalfOnlineReminderText;

  @NonNull
  public final ConstraintLayout reportBtn;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * Called only from bind, with values already checked for null. The parameter order must match
   * the argument order in bind: several parameters share the ConstraintLayout or View type, so a
   * swap would still compile but would bind the wrong views.
   */
  private ActivityChatDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout backupChatRecordBtn, @NonNull View backupChatRecordIntoIcon,
      @NonNull TextView backupChatRecordText, @NonNull ConstraintLayout blacklistBtn,
      @NonNull SwitchCompat blacklistSwitch, @NonNull ConstraintLayout changeChatBackgroundBtn,
      @NonNull ConstraintLayout chatRecordBtn, @NonNull ConstraintLayout deleteChatRecordBtn,
      @NonNull ConstraintLayout nicknameBtn, @NonNull View nicknameIntoIcon,
      @NonNull ConstraintLayout notificationBtn, @NonNull View notificationIntoIcon,
      @NonNull ConstraintLayout otherHalfOnlineReminderBtn,
      @NonNull SwitchCompat otherHalfOnlineReminderSwitch,
      @NonNull TextView otherHalfOnlineReminderText, @NonNull ConstraintLayout reportBtn,
      @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backupChatRecordBtn = backupChatRecordBtn;
    this.backupChatRecordIntoIcon = backupChatRecordIntoIcon;
    this.backupChatRecordText = backupChatRecordText;
    this.blacklistBtn = blacklistBtn;
    this.blacklistSwitch = blacklistSwitch;
    this.changeChatBackgroundBtn = changeChatBackgroundBtn;
    this.chatRecordBtn = chatRecordBtn;
    this.deleteChatRecordBtn = deleteChatRecordBtn;
    this.nicknameBtn = nicknameBtn;
    this.nicknameIntoIcon = nicknameIntoIcon;
    this.notificationBtn = notificationBtn;
    this.notificationIntoIcon = notificationIntoIcon;
    this.otherHalfOnlineReminderBtn = otherHalfOnlineReminderBtn;
    this.otherHalfOnlineReminderSwitch = otherHalfOnlineReminderSwitch;
    this.otherHalfOnlineReminderText = otherHalfOnlineReminderText;
    this.reportBtn = reportBtn;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root comes back without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the check below, so the inflater returns the layout root
    // itself, not the parent, before it goes to bind.
    View root = inflater.inflate(R.layout.activity_chat_details, parent, false);
    if (attachToParent) {
      // Reached only when the caller asked to attach, which requires a non-null parent. With null,
      // addView is called on a null reference and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.backupChatRecordBtn;
      ConstraintLayout backupChatRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (backupChatRecordBtn == null) {
        break missingId;
      }

      id = R.id.backupChatRecordIntoIcon;
      // Assigning to a View variable requires no particular class, so this check fails only when
      // the id is absent, not when the view's type changes.
      View backupChatRecordIntoIcon = ViewBindings.findChildViewById(rootView, id);
      if (backupChatRecordIntoIcon == null) {
        break missingId;
      }

      id = R.id.backupChatRecordText;
      TextView backupChatRecordText = ViewBindings.findChildViewById(rootView, id);
      if (backupChatRecordText == null) {
        break missingId;
      }

      id = R.id.blacklistBtn;
      ConstraintLayout blacklistBtn = ViewBindings.findChildViewById(rootView, id);
      if (blacklistBtn == null) {
        break missingId;
      }

      id = R.id.blacklistSwitch;
      // A view of another class under this id throws ClassCastException from the assignment
      // instead of taking the missing-id path.
      SwitchCompat blacklistSwitch = ViewBindings.findChildViewById(rootView, id);
      if (blacklistSwitch == null) {
        break missingId;
      }

      id = R.id.changeChatBackgroundBtn;
      ConstraintLayout changeChatBackgroundBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeChatBackgroundBtn == null) {
        break missingId;
      }

      id = R.id.chatRecordBtn;
      ConstraintLayout chatRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatRecordBtn == null) {
        break missingId;
      }

      id = R.id.deleteChatRecordBtn;
      ConstraintLayout deleteChatRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteChatRecordBtn == null) {
        break missingId;
      }

      id = R.id.nicknameBtn;
      ConstraintLayout nicknameBtn = ViewBindings.findChildViewById(rootView, id);
      if (nicknameBtn == null) {
        break missingId;
      }

      id = R.id.nicknameIntoIcon;
      View nicknameIntoIcon = ViewBindings.findChildViewById(rootView, id);
      if (nicknameIntoIcon == null) {
        break missingId;
      }

      id = R.id.notificationBtn;
      ConstraintLayout notificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationBtn == null) {
        break missingId;
      }

      id = R.id.notificationIntoIcon;
      View notificationIntoIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIntoIcon == null) {
        break missingId;
      }

      // The three otherHalfOnlineReminder views are looked up one after another. If all three were
      // gone, the exception would name only otherHalfOnlineReminderBtn, the first of them checked.
      id = R.id.otherHalfOnlineReminderBtn;
      ConstraintLayout otherHalfOnlineReminderBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherHalfOnlineReminderBtn == null) {
        break missingId;
      }

      id = R.id.otherHalfOnlineReminderSwitch;
      SwitchCompat otherHalfOnlineReminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (otherHalfOnlineReminderSwitch == null) {
        break missingId;
      }

      id = R.id.otherHalfOnlineReminderText;
      TextView otherHalfOnlineReminderText = ViewBindings.findChildViewById(rootView, id);
      if (otherHalfOnlineReminderText == null) {
        break missingId;
      }

      id = R.id.reportBtn;
      ConstraintLayout reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only after all eighteen checks passed. The LinearLayout cast assumes the root
      // class of activity_chat_details, and getRoot later returns this same reference.
      return new ActivityChatDetailsBinding((LinearLayout) rootView, backBtn, backupChatRecordBtn,
          backupChatRecordIntoIcon, backupChatRecordText, blacklistBtn, blacklistSwitch,
          changeChatBackgroundBtn, chatRecordBtn, deleteChatRecordBtn, nicknameBtn,
          nicknameIntoIcon, notificationBtn, notificationIntoIcon, otherHalfOnlineReminderBtn,
          otherHalfOnlineReminderSwitch, otherHalfOnlineReminderText, reportBtn, topLayout);
    }
    // getResourceName yields the id's full package, type and entry name, so a missing reportBtn
    // shows up by name in the message instead of as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
