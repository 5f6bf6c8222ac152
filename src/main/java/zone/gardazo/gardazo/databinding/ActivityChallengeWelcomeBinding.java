/*
 * Binds the four required views of the challenge welcome layout to public fields, among them a
 * LottieAnimationView and a start button with its container. inflate creates the FrameLayout tree,
 * and bind checks each id in order, throwing for the first one that is absent. A returned binding
 * therefore always holds non-null views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import zone.gardazo.gardazo.R;

public final class ActivityChallengeWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView startBtn;

  @NonNull
  public final LinearLayout startBtnLayout;

  /**
   * Only stores the views; bind has already rejected any null.
   */
  private ActivityChallengeWelcomeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backBtn, @NonNull LottieAnimationView lottieView,
      @NonNull TextView startBtn, @NonNull LinearLayout startBtnLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.lottieView = lottieView;
    this.startBtn = startBtn;
    this.startBtnLayout = startBtnLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no parent-generated
   * LayoutParams.
   */
  @NonNull
  public static ActivityChallengeWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for LayoutParams during inflation; a true attachToParent then calls
   * addView on it, so parent must be non-null in that case.
   */
  @NonNull
  public static ActivityChallengeWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_challenge_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeWelcomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // If lottieView is missing, id holds R.id.lottieView and neither startBtn nor startBtnLayout
    // is searched.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.startBtn;
      TextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.startBtnLayout;
      LinearLayout startBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (startBtnLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a FrameLayout root.
      return new ActivityChallengeWelcomeBinding((FrameLayout) rootView, backBtn, lottieView,
          startBtn, startBtnLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the name from getResourceName, so it shows the entry name rather than the
    // numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
