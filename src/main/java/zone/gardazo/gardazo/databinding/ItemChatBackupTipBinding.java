/*
 * Binds an inflated item_chat_backup_tip layout, whose MessageItemLayout root must contain one
 * TextView, tipText. inflate builds the tree and calls bind, which fails with a
 * NullPointerException if tipText is absent.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.lovebook.lovebook.widget.MessageItemLayout;

public final class ItemChatBackupTipBinding implements ViewBinding {
  @NonNull
  private final MessageItemLayout rootView;

  @NonNull
  public final TextView tipText;

  private ItemChatBackupTipBinding(@NonNull MessageItemLayout rootView, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public MessageItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBackupTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBackupTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the item root. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_chat_backup_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBackupTipBinding bind(@NonNull View rootView) {
    // With only one required view, there is no labeled block and no id variable; the ID is used
    // directly in both the lookup and the error.
    TextView tipText = ViewBindings.findChildViewById(rootView, R.id.tipText);
    if (tipText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tipText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a MessageItemLayout, even when tipText was
    // found.
    return new ItemChatBackupTipBinding((MessageItemLayout) rootView, tipText);
  }
}
