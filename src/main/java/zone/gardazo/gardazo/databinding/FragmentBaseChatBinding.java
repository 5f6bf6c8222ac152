/*
 * Builds one object of typed view references for the fragment_base_chat layout, whose root is a
 * PanelSwitchLayout. It holds the list with its refresh layout and footer, the text input and send
 * button, the emoji and voice panel views with their layouts, and the multi-select menu with its
 * share and delete controls. inflate creates the layout and passes the root to bind. bind looks up
 * twenty-one children by id in a fixed order and throws a NullPointerException naming the first
 * one that is missing. The root itself is exposed twice: through getRoot and through the
 * panelSwitchLayout field.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.AutoHidePanelRecyclerView;
import zone.gardazo.gardazo.widget.EmojiPanelView2;
import zone.gardazo.gardazo.widget.LBRefreshFooter;
import zone.gardazo.gardazo.widget.LBRefreshLayout;
import zone.gardazo.gardazo.widget.ShadowLayout;
import zone.gardazo.gardazo.widget.VoicePanelView;

public final class FragmentBaseChatBinding implements ViewBinding {
  /**
   * Same instance as panelSwitchLayout. getRoot returns it already typed as PanelSwitchLayout, so
   * callers need no cast.
   */
  @NonNull
  private final PanelSwitchLayout rootView;

  @NonNull
  public final LinearLayout albumLayout;

  @NonNull
  public final LinearContentContainer contentContainer;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout emojiBgLayout;

  @NonNull
  public final FrameLayout emojiLayout;

  @NonNull
  public final ShadowLayout multipleCheckMenuLayout;

  @NonNull
  public final FrameLayout multipleDeleteBtn;

  @NonNull
  public final ImageView multipleDeleteIcon;

  @NonNull
  public final FrameLayout multipleShareBtn;

  @NonNull
  public final ImageView multipleShareIcon;

  @NonNull
  public final ShadowLayout newMessageBtn;

  @NonNull
  public final TextView newMessageText;

  @NonNull
  public final EmojiPanelView2 panelEmoji;

  @NonNull
  public final VoicePanelView panelRecorder;

  /**
   * Not found among the children: bind assigns the root view itself here, so this field and
   * getRoot refer to one object.
   */
  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final AutoHidePanelRecyclerView recyclerView;

  @NonNull
  public final LBRefreshFooter refreshFooter;

  @NonNull
  public final LBRefreshLayout refreshLayout;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final LinearLayout shotLayout;

  @NonNull
  public final LinearLayout voiceBgLayout;

  @NonNull
  public final FrameLayout voiceLayout;

  /**
   * Private; bind is its only caller, and it passes the root twice, once as rootView and once as
   * panelSwitchLayout.
   */
  private FragmentBaseChatBinding(@NonNull PanelSwitchLayout rootView,
      @NonNull LinearLayout albumLayout, @NonNull LinearContentContainer contentContainer,
      @NonNull EditText editText, @NonNull LinearLayout emojiBgLayout,
      @NonNull FrameLayout emojiLayout, @NonNull ShadowLayout multipleCheckMenuLayout,
      @NonNull FrameLayout multipleDeleteBtn, @NonNull ImageView multipleDeleteIcon,
      @NonNull FrameLayout multipleShareBtn, @NonNull ImageView multipleShareIcon,
      @NonNull ShadowLayout newMessageBtn, @NonNull TextView newMessageText,
      @NonNull EmojiPanelView2 panelEmoji, @NonNull VoicePanelView panelRecorder,
      @NonNull PanelSwitchLayout panelSwitchLayout, @NonNull AutoHidePanelRecyclerView recyclerView,
      @NonNull LBRefreshFooter refreshFooter, @NonNull LBRefreshLayout refreshLayout,
      @NonNull TextView sendBtn, @NonNull LinearLayout shotLayout,
      @NonNull LinearLayout voiceBgLayout, @NonNull FrameLayout voiceLayout) {
    this.rootView = rootView;
    this.albumLayout = albumLayout;
    this.contentContainer = contentContainer;
    this.editText = editText;
    this.emojiBgLayout = emojiBgLayout;
    this.emojiLayout = emojiLayout;
    this.multipleCheckMenuLayout = multipleCheckMenuLayout;
    this.multipleDeleteBtn = multipleDeleteBtn;
    this.multipleDeleteIcon = multipleDeleteIcon;
    this.multipleShareBtn = multipleShareBtn;
    this.multipleShareIcon = multipleShareIcon;
    this.newMessageBtn = newMessageBtn;
    this.newMessageText = newMessageText;
    this.panelEmoji = panelEmoji;
    this.panelRecorder = panelRecorder;
    this.panelSwitchLayout = panelSwitchLayout;
    this.recyclerView = recyclerView;
    this.refreshFooter = refreshFooter;
    this.refreshLayout = refreshLayout;
    this.sendBtn = sendBtn;
    this.shotLayout = shotLayout;
    this.voiceBgLayout = voiceBgLayout;
    this.voiceLayout = voiceLayout;
  }

  @Override
  @NonNull
  public PanelSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to addView so that bind always
    // receives the layout's own root and not the parent. Calling with attachToParent true and a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_base_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before every lookup the id is written to the outer variable, so when a lookup returns null
    // and breaks out, id still names that view for the error below.
    missingId: {
      id = R.id.album_layout;
      LinearLayout albumLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearContentContainer contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emoji_bg_layout;
      LinearLayout emojiBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiBgLayout == null) {
        break missingId;
      }

      id = R.id.emoji_layout;
      FrameLayout emojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiLayout == null) {
        break missingId;
      }

      id = R.id.multiple_check_menu_layout;
      ShadowLayout multipleCheckMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleCheckMenuLayout == null) {
        break missingId;
      }

      id = R.id.multiple_delete_btn;
      FrameLayout multipleDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (multipleDeleteBtn == null) {
        break missingId;
      }

      id = R.id.multiple_delete_icon;
      ImageView multipleDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (multipleDeleteIcon == null) {
        break missingId;
      }

      id = R.id.multiple_share_btn;
      FrameLayout multipleShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (multipleShareBtn == null) {
        break missingId;
      }

      id = R.id.multiple_share_icon;
      ImageView multipleShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (multipleShareIcon == null) {
        break missingId;
      }

      id = R.id.new_message_btn;
      ShadowLayout newMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (newMessageBtn == null) {
        break missingId;
      }

      id = R.id.new_message_text;
      TextView newMessageText = ViewBindings.findChildViewById(rootView, id);
      if (newMessageText == null) {
        break missingId;
      }

      id = R.id.panel_emoji;
      EmojiPanelView2 panelEmoji = ViewBindings.findChildViewById(rootView, id);
      if (panelEmoji == null) {
        break missingId;
      }

      id = R.id.panel_recorder;
      VoicePanelView panelRecorder = ViewBindings.findChildViewById(rootView, id);
      if (panelRecorder == null) {
        break missingId;
      }

      // The root is the panel switch layout, so it is cast instead of looked up, since the child
      // lookup searches only beneath the root. A root of another type throws a ClassCastException
      // here, before the later lookups run.
      PanelSwitchLayout panelSwitchLayout = (PanelSwitchLayout) rootView;

      // Lookups go on after the cast. Their order decides which id is reported when several are
      // missing: with both recycler_view and send_btn absent, only recycler_view is named.
      id = R.id.recycler_view;
      AutoHidePanelRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_footer;
      LBRefreshFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
      if (refreshFooter == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      LBRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.send_btn;
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.shot_layout;
      LinearLayout shotLayout = ViewBindings.findChildViewById(rootView, id);
      if (shotLayout == null) {
        break missingId;
      }

      id = R.id.voice_bg_layout;
      LinearLayout voiceBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceBgLayout == null) {
        break missingId;
      }

      id = R.id.voice_layout;
      FrameLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root goes in as both rootView and
      // panelSwitchLayout.
      return new FragmentBaseChatBinding((PanelSwitchLayout) rootView, albumLayout,
          contentContainer, editText, emojiBgLayout, emojiLayout, multipleCheckMenuLayout,
          multipleDeleteBtn, multipleDeleteIcon, multipleShareBtn, multipleShareIcon, newMessageBtn,
          newMessageText, panelEmoji, panelRecorder, panelSwitchLayout, recyclerView, refreshFooter,
          refreshLayout, sendBtn, shotLayout, voiceBgLayout, voiceLayout);
    }
    // getResourceName gives the package:id/name form, so a layout lacking voice_layout (and
    // nothing before it) produces a message ending in id/voice_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
