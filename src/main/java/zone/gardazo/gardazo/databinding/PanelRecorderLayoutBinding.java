/*
 * Holds the recorder panel views, all inflated into a caller's parent: cancel and record images
 * with their texts, a duration text and a LottieAnimationView. inflate attaches the content to
 * that parent and binds it as the root. bind looks up the six children by ID in order and builds
 * the binding only when all are found.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import zone.gardazo.gardazo.R;

/** View binding of panel_recorder_layout.xml. */
public final class PanelRecorderLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView cancelImg;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView recordImg;

  @NonNull
  public final TextView recordText;

  private PanelRecorderLayoutBinding(@NonNull View rootView, @NonNull ImageView cancelImg, @NonNull TextView cancelText, @NonNull TextView durationText, @NonNull LottieAnimationView lottieView, @NonNull ImageView recordImg, @NonNull TextView recordText) {
    this.rootView = rootView;
    this.cancelImg = cancelImg;
    this.cancelText = cancelText;
    this.durationText = durationText;
    this.lottieView = lottieView;
    this.recordImg = recordImg;
    this.recordText = recordText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Rejects a null parent explicitly. The two-argument inflate then attaches the layout to parent,
   * and parent is passed to bind as the root.
   */
  @NonNull
  public static PanelRecorderLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.panel_recorder_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PanelRecorderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the first missing view. If cancelImg,
    // cancelText and durationText exist but lottieView does not, the message names lottieView, and
    // recordImg and recordText are not checked.
    missingId: {
      id = R.id.cancelImg;
      ImageView cancelImg = ViewBindings.findChildViewById(rootView, id);
      if (cancelImg == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.recordImg;
      ImageView recordImg = ViewBindings.findChildViewById(rootView, id);
      if (recordImg == null) {
        break missingId;
      }

      id = R.id.recordText;
      TextView recordText = ViewBindings.findChildViewById(rootView, id);
      if (recordText == null) {
        break missingId;
      }

      return new PanelRecorderLayoutBinding(rootView, cancelImg, cancelText, durationText, lottieView, recordImg, recordText);
    }
    // getResourceName maps the numeric ID left by the break to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
