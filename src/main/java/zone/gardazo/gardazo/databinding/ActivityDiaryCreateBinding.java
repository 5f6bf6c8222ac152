/*
 * Binds the diary-create screen's layout to typed view references. The two inflate overloads
 * create the view tree from R.layout.activity_diary_create and pass its root to bind. bind looks
 * up 30 child views by ID, in a fixed order, and stops at the first one it cannot find. If every
 * view is found, the private constructor stores the views in final fields, and they do not change
 * afterwards. If a view is missing, bind throws an exception naming that ID and never returns a
 * partially filled binding.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.GuideLayout;
import zone.lovebook.lovebook.widget.OverScrollEditText;

/**
 * Each instance holds the root plus one final reference per required child view, and bind is the
 * only way to create one, either directly or through inflate.
 */
public final class ActivityDiaryCreateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ImageView cameraBtn;

  @NonNull
  public final OverScrollEditText contentEt;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView guideBtn;

  @NonNull
  public final LinearLayout guideContentLayout;

  @NonNull
  public final TextView guideContentText;

  @NonNull
  public final ImageView guideIconImg;

  @NonNull
  public final GuideLayout guideLayout;

  @NonNull
  public final ImageView guideLine;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView imageAlbumBtn;

  @NonNull
  public final RecyclerView mediaRecycler;

  @NonNull
  public final TextView publishBtn;

  @NonNull
  public final ImageView recordCloseBtn;

  @NonNull
  public final ConstraintLayout recordContentLayout;

  @NonNull
  public final TextView recordDurationText;

  @NonNull
  public final ImageView recordImg;

  @NonNull
  public final ConstraintLayout recordLayout;

  @NonNull
  public final LottieAnimationView recordLottieView;

  /**
   * Declared as a plain View, so a view of any class under R.id.recordMaskView satisfies bind.
   */
  @NonNull
  public final View recordMaskView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView videoAlbumBtn;

  /**
   * Typed as a ConstraintLayout Layer helper, so bind needs the view under R.id.visibleTypeBtn to
   * be a Layer or its lookup fails with a ClassCastException.
   */
  @NonNull
  public final Layer visibleTypeBtn;

  @NonNull
  public final ImageView visibleTypeIconImg;

  @NonNull
  public final TextView visibleTypeText;

  /**
   * Only bind calls this constructor, and it passes a non-null view for every argument, so each
   * public field is non-null for the binding's whole lifetime. The parameter order must match the
   * argument order in bind's call, because several parameters share a type and a swap would still
   * compile.
   */
  private ActivityDiaryCreateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView audioBtn,
      @NonNull ImageView backBtn, @NonNull FrameLayout bottomLayout,
      @NonNull ImageView cameraBtn, @NonNull OverScrollEditText contentEt,
      @NonNull LinearLayout contentLayout, @NonNull TextView guideBtn,
      @NonNull LinearLayout guideContentLayout, @NonNull TextView guideContentText,
      @NonNull ImageView guideIconImg, @NonNull GuideLayout guideLayout,
      @NonNull ImageView guideLine, @NonNull TextView hintText, @NonNull ImageView imageAlbumBtn,
      @NonNull RecyclerView mediaRecycler, @NonNull TextView publishBtn,
      @NonNull ImageView recordCloseBtn, @NonNull ConstraintLayout recordContentLayout,
      @NonNull TextView recordDurationText, @NonNull ImageView recordImg,
      @NonNull ConstraintLayout recordLayout, @NonNull LottieAnimationView recordLottieView,
      @NonNull View recordMaskView, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleText,
      @NonNull ImageView videoAlbumBtn, @NonNull Layer visibleTypeBtn,
      @NonNull ImageView visibleTypeIconImg, @NonNull TextView visibleTypeText) {
    this.rootView = rootView;
    this.audioBtn = audioBtn;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.cameraBtn = cameraBtn;
    this.contentEt = contentEt;
    this.contentLayout = contentLayout;
    this.guideBtn = guideBtn;
    this.guideContentLayout = guideContentLayout;
    this.guideContentText = guideContentText;
    this.guideIconImg = guideIconImg;
    this.guideLayout = guideLayout;
    this.guideLine = guideLine;
    this.hintText = hintText;
    this.imageAlbumBtn = imageAlbumBtn;
    this.mediaRecycler = mediaRecycler;
    this.publishBtn = publishBtn;
    this.recordCloseBtn = recordCloseBtn;
    this.recordContentLayout = recordContentLayout;
    this.recordDurationText = recordDurationText;
    this.recordImg = recordImg;
    this.recordLayout = recordLayout;
    this.recordLottieView = recordLottieView;
    this.recordMaskView = recordMaskView;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.videoAlbumBtn = videoAlbumBtn;
    this.visibleTypeBtn = visibleTypeBtn;
    this.visibleTypeIconImg = visibleTypeIconImg;
    this.visibleTypeText = visibleTypeText;
  }

  /**
   * Returns the view passed to bind, the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout params are not
   * resolved against any container; the caller attaches getRoot itself.
   */
  @NonNull
  public static ActivityDiaryCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. With true,
    // inflate would return parent rather than the new root, and bind would then search and cast
    // the wrong view. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_diary_create, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryCreateBinding bind(@NonNull View rootView) {
    // Always holds the ID most recently looked up, so after a break it identifies the view that
    // was not found.
    int id;
    // Each null lookup breaks out of this labeled block to the throw below it. Only when every
    // check passes does control reach the return inside the block.
    missingId: {
      id = R.id.audioBtn;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID. Its generic return is cast to the local's type, so a view of the wrong class under a
      // matching ID fails here with a ClassCastException, not a null.
      ImageView audioBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioBtn == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cameraBtn;
      ImageView cameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.contentEt;
      OverScrollEditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guideBtn;
      TextView guideBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBtn == null) {
        break missingId;
      }

      id = R.id.guideContentLayout;
      LinearLayout guideContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideContentLayout == null) {
        break missingId;
      }

      id = R.id.guideContentText;
      TextView guideContentText = ViewBindings.findChildViewById(rootView, id);
      if (guideContentText == null) {
        break missingId;
      }

      id = R.id.guideIconImg;
      ImageView guideIconImg = ViewBindings.findChildViewById(rootView, id);
      if (guideIconImg == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      GuideLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.guideLine;
      ImageView guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.imageAlbumBtn;
      ImageView imageAlbumBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageAlbumBtn == null) {
        break missingId;
      }

      id = R.id.mediaRecycler;
      RecyclerView mediaRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mediaRecycler == null) {
        break missingId;
      }

      id = R.id.publishBtn;
      TextView publishBtn = ViewBindings.findChildViewById(rootView, id);
      if (publishBtn == null) {
        break missingId;
      }

      id = R.id.recordCloseBtn;
      ImageView recordCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordCloseBtn == null) {
        break missingId;
      }

      id = R.id.recordContentLayout;
      ConstraintLayout recordContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordContentLayout == null) {
        break missingId;
      }

      id = R.id.recordDurationText;
      TextView recordDurationText = ViewBindings.findChildViewById(rootView, id);
      if (recordDurationText == null) {
        break missingId;
      }

      id = R.id.recordImg;
      ImageView recordImg = ViewBindings.findChildViewById(rootView, id);
      if (recordImg == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      ConstraintLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.recordLottieView;
      LottieAnimationView recordLottieView = ViewBindings.findChildViewById(rootView, id);
      if (recordLottieView == null) {
        break missingId;
      }

      id = R.id.recordMaskView;
      View recordMaskView = ViewBindings.findChildViewById(rootView, id);
      if (recordMaskView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.videoAlbumBtn;
      ImageView videoAlbumBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoAlbumBtn == null) {
        break missingId;
      }

      id = R.id.visibleTypeBtn;
      Layer visibleTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (visibleTypeBtn == null) {
        break missingId;
      }

      id = R.id.visibleTypeIconImg;
      ImageView visibleTypeIconImg = ViewBindings.findChildViewById(rootView, id);
      if (visibleTypeIconImg == null) {
        break missingId;
      }

      id = R.id.visibleTypeText;
      TextView visibleTypeText = ViewBindings.findChildViewById(rootView, id);
      if (visibleTypeText == null) {
        break missingId;
      }

      // Reached only after all 30 lookups succeed. The cast still throws a ClassCastException if
      // the root itself is not a ConstraintLayout.
      return new ActivityDiaryCreateBinding((ConstraintLayout) rootView, audioBtn, backBtn,
          bottomLayout, cameraBtn, contentEt, contentLayout, guideBtn, guideContentLayout,
          guideContentText, guideIconImg, guideLayout, guideLine, hintText, imageAlbumBtn,
          mediaRecycler, publishBtn, recordCloseBtn, recordContentLayout, recordDurationText,
          recordImg, recordLayout, recordLottieView, recordMaskView, scrollView, titleLayout,
          titleText, videoAlbumBtn, visibleTypeBtn, visibleTypeIconImg, visibleTypeText);
    }
    // Example: if audioBtn, backBtn and bottomLayout are found but cameraBtn is not, id still
    // equals R.id.cameraBtn here. getResourceName then turns it into a full name in
    // package:id/cameraBtn form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers receive either a complete binding or
    // none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
