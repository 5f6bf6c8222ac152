/*
 * Wraps the view_diary_comment layout, a LinearLayout root with six required children, in a
 * binding object. inflate creates the tree and delegates to bind. bind can also be used alone on
 * an existing root. bind searches the children in a fixed order and either builds the binding from
 * all six or throws with the resource name of the first missing id. Until bind returns, nothing is
 * assigned, so a half-filled binding is never produced.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.ExpandableTextLayout;

public final class ViewDiaryCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView dateText;

  /**
   * This field is looked up as a plain TextView and is held separately from expandableTextLayout,
   * so the two ids must both exist in the layout.
   */
  @NonNull
  public final TextView expandableText;

  /**
   * This field must be the custom ExpandableTextLayout class, because the lookup result is
   * assigned to that type.
   */
  @NonNull
  public final ExpandableTextLayout expandableTextLayout;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView nickNameText;

  private ViewDiaryCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView commentText,
      @NonNull TextView dateText, @NonNull TextView expandableText,
      @NonNull ExpandableTextLayout expandableTextLayout, @NonNull ImageView headImg,
      @NonNull TextView nickNameText) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.dateText = dateText;
    this.expandableText = expandableText;
    this.expandableTextLayout = expandableTextLayout;
    this.headImg = headImg;
    this.nickNameText = nickNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiaryCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the returned root is not attached and its
    // layout_ attributes are not applied through any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiaryCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to shape the root's layout params; attaching happens below, and it
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_diary_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiaryCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a null result followed by the break leaves exactly that
    // id for the message. For example, if the first four children are found but headImg is not,
    // the message ends with the resource name for headImg and nickNameText is never searched.
    missingId: {
      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.expandableText;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.expandableTextLayout;
      ExpandableTextLayout expandableTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableTextLayout == null) {
        break missingId;
      }

      id = R.id.headImg;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.nickNameText;
      TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of any other class throws ClassCastException at
      // this cast.
      return new ViewDiaryCommentBinding((LinearLayout) rootView, commentText, dateText,
          expandableText, expandableTextLayout, headImg, nickNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
