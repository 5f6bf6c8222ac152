/*
 * Gives typed access to the four required child views of the activity_chat_backup_record layout,
 * whose root is a LinearLayout. inflate builds the layout, optionally adds it to a parent and
 * hands the root to bind; bind can also be called directly on a root inflated elsewhere. bind
 * looks the views up in a fixed order and either returns a fully populated holder or throws on the
 * first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.LBRefreshLayout;

public final class ActivityChatBackupRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LBRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  private ActivityChatBackupRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull RecyclerView recyclerView,
      @NonNull LBRefreshLayout refreshLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBackupRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBackupRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachment off, so it contributes only layout params. The view is
    // added below, and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_chat_backup_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBackupRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The order of these checks decides which id the exception reports. If both recyclerView and
      // titleText are absent, recyclerView is named, because it is looked up second and the block
      // is left at once.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      LBRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the passed root is a LinearLayout; any other root class throws
      // ClassCastException here even though all four children were found.
      return new ActivityChatBackupRecordBinding((LinearLayout) rootView, backBtn, recyclerView,
          refreshLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
