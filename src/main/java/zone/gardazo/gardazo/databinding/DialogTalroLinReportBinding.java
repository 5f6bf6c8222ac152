/*
 * Binds the dialog_love_circle_report layout: seven CheckedTextView reason choices, a Flow helper,
 * a title and a submit text, each exposed as a public final field. The inflate overloads create
 * the tree and hand it to bind. bind finds all eleven views in a fixed order and throws a
 * NullPointerException for the first one missing. Only then does it build the instance, so a
 * binding never holds a partial set of views. The binding keeps no state of its own; which reasons
 * are checked lives in the views.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class DialogTalroLinReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each reason option is a CheckedTextView that carries its own checked flag; nothing here reads
   * or groups those flags.
   */
  @NonNull
  public final CheckedTextView advertisementBtn;

  @NonNull
  public final CheckedTextView falsehoodBtn;

  @NonNull
  public final CheckedTextView harassBtn;

  @NonNull
  public final CheckedTextView illegalBtn;

  @NonNull
  public final CheckedTextView infringementPrivateBtn;

  @NonNull
  public final CheckedTextView misleadBtn;

  @NonNull
  public final CheckedTextView personalAttackBtn;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references. It is looked up by
   * id like any other child and can fail the bind in the same way.
   */
  @NonNull
  public final Flow reasonLayout;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CheckedTextView vulgarBtn;

  /**
   * Private so that bind, after every lookup succeeds, is the only way to get an instance.
   */
  private DialogTalroLinReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView advertisementBtn, @NonNull CheckedTextView falsehoodBtn,
      @NonNull CheckedTextView harassBtn, @NonNull CheckedTextView illegalBtn,
      @NonNull CheckedTextView infringementPrivateBtn, @NonNull CheckedTextView misleadBtn,
      @NonNull CheckedTextView personalAttackBtn, @NonNull Flow reasonLayout,
      @NonNull TextView submitBtn, @NonNull TextView titleText, @NonNull CheckedTextView vulgarBtn) {
    this.rootView = rootView;
    this.advertisementBtn = advertisementBtn;
    this.falsehoodBtn = falsehoodBtn;
    this.harassBtn = harassBtn;
    this.illegalBtn = illegalBtn;
    this.infringementPrivateBtn = infringementPrivateBtn;
    this.misleadBtn = misleadBtn;
    this.personalAttackBtn = personalAttackBtn;
    this.reasonLayout = reasonLayout;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
    this.vulgarBtn = vulgarBtn;
  }

  /**
   * Covariant override: callers get the ConstraintLayout root type directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalroLinReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the result is a detached root with no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalroLinReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens below by hand, so the inflater
    // returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_love_circle_report, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalroLinReportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is written before each search, so after a break it holds the failing id. Lookups go in
    // alphabetical id order: if mislead_btn and vulgar_btn are both absent, mislead_btn is
    // reported.
    missingId: {
      id = R.id.advertisement_btn;
      CheckedTextView advertisementBtn = ViewBindings.findChildViewById(rootView, id);
      if (advertisementBtn == null) {
        break missingId;
      }

      id = R.id.falsehood_btn;
      CheckedTextView falsehoodBtn = ViewBindings.findChildViewById(rootView, id);
      if (falsehoodBtn == null) {
        break missingId;
      }

      id = R.id.harass_btn;
      CheckedTextView harassBtn = ViewBindings.findChildViewById(rootView, id);
      if (harassBtn == null) {
        break missingId;
      }

      id = R.id.illegal_btn;
      CheckedTextView illegalBtn = ViewBindings.findChildViewById(rootView, id);
      if (illegalBtn == null) {
        break missingId;
      }

      id = R.id.infringement_private_btn;
      CheckedTextView infringementPrivateBtn = ViewBindings.findChildViewById(rootView, id);
      if (infringementPrivateBtn == null) {
        break missingId;
      }

      id = R.id.mislead_btn;
      CheckedTextView misleadBtn = ViewBindings.findChildViewById(rootView, id);
      if (misleadBtn == null) {
        break missingId;
      }

      id = R.id.personal_attack_btn;
      CheckedTextView personalAttackBtn = ViewBindings.findChildViewById(rootView, id);
      if (personalAttackBtn == null) {
        break missingId;
      }

      id = R.id.reason_layout;
      Flow reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The same R.id.title_text constant is looked up by the pay dialog binding. The search is
      // limited to this rootView's subtree, so each binding finds its own view.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vulgar_btn;
      CheckedTextView vulgarBtn = ViewBindings.findChildViewById(rootView, id);
      if (vulgarBtn == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a ConstraintLayout, even with every child
      // present.
      return new DialogTalroLinReportBinding((ConstraintLayout) rootView, advertisementBtn,
          falsehoodBtn, harassBtn, illegalBtn, infringementPrivateBtn, misleadBtn,
          personalAttackBtn, reasonLayout, submitBtn, titleText, vulgarBtn);
    }
    // Reached only through a break; getResourceName gives the full resource name of the failed id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
