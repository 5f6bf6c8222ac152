/*
 * Shared machinery for a picker popup that runs in one of two modes chosen by isDialog: inside a
 * Dialog built from an inflated content view, or as a full-screen view added to a decor view with
 * a fading background and a sliding inner panel. A subclass sets config, then calls initViews,
 * initAnimators and onInit in that order, since each step reads state the previous one fills in.
 * In overlay mode isAdded and isAnimating stop a repeated show or dismiss from attaching or
 * removing the view twice.
 */
package app.popup;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import app.ui.listener.ClickListener;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.utils.PickerViewAnimateUtil;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.utils.ScreenHelper;

/**
 * Base class of popup
 */
public class BasePopup {
    public Context context; // context(activity)
    public PickerOptions config;//params of BasePopup
    /**
     * Set only in overlay mode; isShowing, the animators and setTouchOutside read it.
     */
    public ViewGroup rootView;//pop-up window root view, full screen
    public ViewGroup innerView;//Subview of popup window
    public ViewGroup dialogContent;
    public boolean animated = true;

    public View anchor;
    public Animator showAnimator;
    public Animator hideAnimator;
    public Animation inAnimation;
    public Animation outAnimation;

    public Dialog dialog;
    public int gravity = Gravity.BOTTOM;

    /**
     * True from the start of a dismiss until the posted removal runs, so a second dismiss in that
     * window does nothing.
     */
    public boolean isAnimating;
    /**
     * Set before the view is attached and cleared by the posted removal, so isShowing stays true
     * while removal is pending.
     */
    public boolean isAdded;



    public BasePopup(Context context) {
        this.context = context;
    }

    public void initDialog() {
        // Does nothing unless initViews already inflated dialogContent, which happens only in
        // dialog mode.
        if (dialogContent != null) {
            dialog = new Dialog(context, R.style.Popup_Dialog);
            dialog.setCancelable(config.cancelable);
            dialog.setContentView(dialogContent);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.Popup_Dialog_Anim);
                window.setGravity(Gravity.CENTER);
            }

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    getCallback();
                }
            });
        }
    }

    private final static int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    private final static int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

    public void dismiss() {
        if (isDialog()) {
            dismissDialog();
        } else {
            // Ignored while a dismissal is in progress or when the view is not attached.
            if (!isAnimating && isShowing()) {
                if (animated) {
                    // The background fade ends in removeFromParent through the listener set in
                    // initAnimators; inAnimation holds the leaving slide.
                    hideAnimator.start();
                    innerView.startAnimation(inAnimation);
                } else {
                    removeFromParent();
                }
                // Set in both branches because removal is always deferred, either until the fade
                // ends or until the posted runnable runs.
                isAnimating = true;
            }
        }
    }

    /**
     * 关闭pop-up window
     */
    public final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Remove from parent
     */
    public void removeFromParent() {
        // Posted to the decor view so the removal and flag reset run later on its thread; until
        // then isShowing still reports true.
        config.decorView.post(new Runnable() {
            @Override
            public void run() {
                config.decorView.removeView(rootView);
                isAdded = false;
                isAnimating = false;
                getCallback();
            }
        });
    }

    // no dismiss callback is ever set
    private OnDismissListener getCallback() {
        return null;
    }

    public View findView(int id) {
        return innerView.findViewById(id);
    }


    public final Animation loadInAnimation() {
        int res = PickerViewAnimateUtil.getAnimationResource(gravity, true);
        return AnimationUtils.loadAnimation(context, res);
    }

    public final Animation loadOutAnimation() {
        int res = PickerViewAnimateUtil.getAnimationResource(gravity, false);
        return AnimationUtils.loadAnimation(context, res);
    }

    public final Animator createShowAnimator() {
        // Fades the background alpha from its value at creation up to 255 over 200 ms, e.g. 0 to
        // 255; mutate() gives this view its own drawable state so other users of the same drawable
        // keep their alpha.
        final ValueAnimator animator = ValueAnimator.ofInt(rootView.getBackground().getAlpha(), 255);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                rootView.getBackground().mutate().setAlpha((Integer) animator.getAnimatedValue());
            }
        });
        return animator;
    }

    public final Animator createHideAnimator() {
        // Mirrors the show fade with end value 0; both start values are read once, when
        // initAnimators creates the animators.
        final ValueAnimator animator = ValueAnimator.ofInt(rootView.getBackground().getAlpha(), 0);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                rootView.getBackground().mutate().setAlpha((Integer) animator.getAnimatedValue());
            }
        });
        return animator;
    }

    public void initAnimators() {
        // outAnimation receives the entering slide, played by addToParent, and inAnimation the
        // leaving slide, played by dismiss.
        outAnimation = loadInAnimation();
        inAnimation = loadOutAnimation();
        // Both read rootView's background, so this must run after initViews has created rootView.
        showAnimator = createShowAnimator();
        hideAnimator = createHideAnimator();

        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                removeFromParent();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    public void onInit() {

    }

    public final int getNavBarHeight() {
        return ScreenHelper.getInstance().getNavigationBarHeight();
    }

    public void initViews() {
        // Full width, content height, pinned to the bottom of the root; dialog mode adds side
        // margins and overlay mode may add a bottom margin.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM);

        LayoutInflater inflater = LayoutInflater.from(context);
        if (isDialog()) {
            dialogContent = (ViewGroup) inflater.inflate(R.layout.layout_basepopup, null, false);

            dialogContent.setBackgroundColor(Color.TRANSPARENT);
            innerView = (ViewGroup) dialogContent.findViewById(R.id.popup_anima);
            // Layout margins are in pixels, so 30 is not scaled for screen density.
            int margin = 30;
            params.leftMargin = margin;
            params.rightMargin = margin;
            innerView.setLayoutParams(params);

            initDialog();
            // Clicks that reach the content root itself, outside any child that takes them,
            // dismiss the popup.
            dialogContent.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    dismiss();
                }
            });
        } else {
            // Without a configured decor view the context must be an Activity; only in that case
            // is the bottom margin raised by the navigation bar height so the panel clears it.
            if (config.decorView == null) {
                config.decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
                params.bottomMargin = getNavBarHeight();
            }
            // Inflated against the decor view for its layout params but not attached; show
            // attaches it later.
            rootView = (ViewGroup) inflater.inflate(R.layout.layout_basepopup, config.decorView, false);
            rootView.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));

            if (config.outSideColor != -1) {
                rootView.setBackgroundColor(config.outSideColor);
            }
            innerView = (ViewGroup) rootView.findViewById(R.id.popup_anima);
            innerView.setLayoutParams(params);
        }
        setFocusable(true);
    }

    public void updateDialogCancelable() {
        if (dialog != null) {
            dialog.setCancelable(config.cancelable);
        }
    }

    /**
     * The base version throws a NullPointerException, so a subclass has to override it; the value
     * it returns selects between the dialog and overlay paths.
     */
    public boolean isDialog() {
        throw null;
    }

    public boolean isShowing() {
        // Dialog mode always reports false, so the back-key listener never dismisses a dialog; the
        // Dialog handles back itself through cancelable.
        if (isDialog()) {
            return false;
        } else {
            return rootView.getParent() != null || isAdded;
        }
    }

    public void show() {
        if (isDialog()) {
            showDialog();
        } else {
            if (isShowing()) {
                return;
            }
            // Flag set before attaching; requestFocus afterwards lets the key listener receive the
            // back key.
            isAdded = true;
            addToParent(rootView);
            rootView.requestFocus();
        }
    }

    public final void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Add popUp view to ViewGroup (parent)
     */
    public final void addToParent(View view) {
        config.decorView.addView(view);
        if (animated) {
            showAnimator.start();
            innerView.startAnimation(outAnimation);
        }
    }


    public PickerOptions getConfig() {
        return config;
    }


    public View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Acts on the key-down only, and consumes it only while the popup is showing;
            // otherwise the back key passes on.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (isShowing()) {
                    dismiss();
                    return true;
                }
            }
            return false;
        }
    };

    public void setFocusable(boolean focusable) {
        View view = isDialog() ? dialogContent : rootView;
        view.setFocusable(focusable);
        view.setFocusableInTouchMode(focusable);
        if (focusable) {
            view.setOnKeyListener(keyListener);
        } else {
            view.setOnKeyListener(null);
        }
    }

    public final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Dismisses on the first touch but returns false, so the touch still goes on to other
            // handlers.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                dismiss();
            return false;
        }
    };

    public BasePopup setTouchOutside(boolean isTouchOutside) {
        // In dialog mode rootView is null and the call changes nothing; either way this is
        // returned for chaining.
        if (rootView != null) {
            View view = rootView.findViewById(R.id.outmost_container);
            if (isTouchOutside) {
                view.setOnTouchListener(touchListener);
            } else {
                view.setOnTouchListener(null);
            }
        }
        return this;
    }
}
