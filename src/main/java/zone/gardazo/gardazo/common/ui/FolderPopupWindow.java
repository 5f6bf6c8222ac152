/*
 * Shows a full-width drop-down popup that lists media folders and reports the tapped folder to a
 * FolderSelectListener. It slides down from above its anchor when shown and slides back up before
 * it closes. The folder list is filled through updateFolders, and show(anchor) displays the window
 * and then runs animateIn. Every dismiss goes through animateOut, including taps on the root view
 * and outside touches or back presses that PopupWindow routes to dismiss. animateOut closes the
 * real window only when its slide ends. The animating flag is shared by both slides, and
 * VisibilityListener hears onShow and onDismiss at the start of each slide.
 */
package zone.gardazo.gardazo.common.ui;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.ClickListener;

import app.core.DensityUtils;

import zone.gardazo.gardazo.base.OnItemClickListener;
import zone.gardazo.gardazo.common.adapter.MediaFolderAdapter;
import zone.lovebook.lovebook.databinding.PopupMediaFolderBinding;
import zone.gardazo.gardazo.utils.ScreenHelper;

public class FolderPopupWindow extends PopupWindow {
    public MediaFolderAdapter adapter;
    public PopupMediaFolderBinding binding;
    public FolderSelectListener listener;
    /**
     * Backing list handed to the adapter; updateFolders clears and refills this same instance
     * instead of assigning a new list.
     */
    public List<LocalMediaFolder> folders = new ArrayList<>();
    public VisibilityListener visibilityListener;
    /**
     * True from the start to the end of either slide. It is set inside the animator listener, so
     * it stays false until the posted animation actually begins, and either animate method returns
     * at once while it is true.
     */
    public boolean animating = false;

    public FolderPopupWindow(Activity context) {
        super(context);
        binding = PopupMediaFolderBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ScreenHelper.getInstance().getScreenWidth());
        // Height is the content height from ScreenHelper minus DensityUtils.dpToPx(context, 500).
        // For example, a 2000 px content height minus 1500 px leaves a 500 px tall window.
        setHeight(ScreenHelper.getInstance().getContentHeight() - DensityUtils.dpToPx(context, 500.0F));
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches and, with focus, back presses both end in the overridden dismiss, so
        // they also slide the popup out.
        setOutsideTouchable(true);
        setFocusable(true);
        adapter = new MediaFolderAdapter(context, folders);
        binding.mediaFolderRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.mediaFolderRecycler.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selection is reported only when a listener is set. The folder is read from the
                // adapter's data at the clicked position, and the popup is not closed here.
                if (listener != null) {
                    LocalMediaFolder folder = (LocalMediaFolder) adapter.getData().get(position);
                    listener.onFolderSelected(folder);
                }
            }
        });

        // Clicks that reach the root view start the slide-out.
        binding.getRoot().setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Redirects every dismiss to the slide-out. The window is really removed by super.dismiss in
     * animateOut's end callback, and a call made while a slide is running returns without closing
     * anything.
     */
    @Override
    public void dismiss() {
        animateOut();
    }

    public void updateFolders(List<LocalMediaFolder> folders) {
        this.folders.clear();
        this.folders.addAll(folders);
        // Full refresh, since the new list may differ in size and order from the old one.
        adapter.notifyDataSetChanged();
    }

    public void setVisibilityListener(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    public void setFolderSelectListener(FolderSelectListener listener) {
        this.listener = listener;
    }

    /**
     * showAsDropDown places the window under the anchor v before the slide-in starts.
     */
    public void show(View v) {
        showAsDropDown(v);
        animateIn();
    }

    public final void animateIn() {
        if (animating) {
            return;
        }

        // Posted so the root has been laid out and getHeight returns its real size. Starting at
        // minus that height puts the content fully above its resting spot, from where it slides to
        // 0.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                binding.getRoot().setTranslationY(-binding.getRoot().getHeight());
                binding.getRoot().animate()
                        .translationY(0)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(@NonNull Animator animation) {
                                binding.getRoot().setVisibility(View.VISIBLE);
                                animating = true;

                                // onShow fires when the slide begins, not when it finishes.
                                if (visibilityListener != null) {
                                    visibilityListener.onShow();
                                }
                            }

                            @Override
                            public void onAnimationEnd(@NonNull Animator animation) {
                                animating = false;
                            }

                            @Override
                            public void onAnimationCancel(@NonNull Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(@NonNull Animator animation) {

                            }
                        }).start();
            }
        });
    }

    public final void animateOut() {
        if (animating) {
            return;
        }

        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                // Resets to the resting position, then slides up by the full height.
                binding.getRoot().setTranslationY(0);
                binding.getRoot().animate()
                        .translationY(-binding.getRoot().getHeight())
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(@NonNull Animator animation) {
                                animating = true;

                                // Listeners hear onDismiss at the start of the slide, while the
                                // window is still showing.
                                if (visibilityListener != null) {
                                    visibilityListener.onDismiss();
                                }
                            }

                            @Override
                            public void onAnimationEnd(@NonNull Animator animation) {
                                // The qualified super call reaches PopupWindow.dismiss and removes
                                // the window; calling dismiss() here would re-enter animateOut
                                // instead.
                                FolderPopupWindow.super.dismiss();
                                animating = false;
                            }

                            @Override
                            public void onAnimationCancel(@NonNull Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(@NonNull Animator animation) {

                            }
                        }).start();
            }
        });
    }

    public interface FolderSelectListener {
        void onFolderSelected(LocalMediaFolder folder);
    }

    public interface VisibilityListener {
        void onShow();

        void onDismiss();
    }
}
