/*
 * A video player built on the GSY standard player that replaces its touch controls with plain
 * click and long-click callbacks. It loads a thumbnail through Glide, spins a ProgressDrawable
 * while the loading bar is visible and shows an error view on failure. The thumbnail is hidden
 * only by the surface callbacks. setUp and setUpLazy fill in the app cache directory as the cache
 * path. Audio-focus loss skips the base handling, and the player is told not to release on it.
 */
package zone.gardazo.gardazo.widget;

import app.core.AuthRequest;
import app.core.AppCacheDirs;

import app.ui.listener.ClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.scwang.smart.drawable.ProgressDrawable;

import java.io.File;
import java.util.Map;

import player.MediaPlaybackHelper;

import zone.gardazo.gardazo.R;

public class EmptyControlVideo extends StandardGSYVideoPlayer {

    public View.OnClickListener clickListener;
    public View.OnLongClickListener longClickListener;
    public ProgressDrawable loadingDrawable;
    public View errorView;

    public EmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing for a null or empty URL, so the current thumbnail stays. Otherwise a fresh
     * ImageView is built on each call and handed to the player as its thumbnail.
     */
    public void loadThumbnail(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        ImageView imageView = new ImageView(getContext());
        Object url = imageUrl;
        // A string containing "http" is wrapped by AuthRequest.fromUrl before loading. Any other
        // string, such as a local path, goes to Glide as it is. Glide is bound to the application
        // context, so the load isn't tied to an activity.
        if (imageUrl.contains("http")) {
            url = AuthRequest.fromUrl(imageUrl);
        }
        ((RequestBuilder) Glide.with(getContext()
                .getApplicationContext())
                .load(url)
                .fitCenter())
                .into(imageView);
        setThumbImageView(imageView);
    }

    /**
     * Static bridge that lets the start button's listener run the base class's start button logic.
     */
    private static void triggerStart(EmptyControlVideo emptyControlVideo) {
        emptyControlVideo.startButtonLogic();
    }

    /**
     * Shows the layout's error view before the base class switches its own UI. errorView is found
     * in init, so this relies on init having run.
     */
    @Override
    public void changeUiToError() {
        errorView.setVisibility(View.VISIBLE);
        super.changeUiToError();
    }

    @Override
    public void changeUiToNormal() {
        errorView.setVisibility(View.INVISIBLE);
        super.changeUiToNormal();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_lb;
    }

    /**
     * After super.init inflates the layout from getLayoutId, this picks up the error text and
     * fills the loading bar with the drawable if the bar is an ImageView. btn_start is wired
     * through ClickListener, because onClick below does nothing.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        errorView = findViewById(R.id.text_load_error);
        loadingDrawable = new ProgressDrawable();
        if (mLoadingProgressBar instanceof ImageView) {
            ((ImageView) mLoadingProgressBar).setImageDrawable(loadingDrawable);
        }
        findViewById(R.id.btn_start).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                triggerStart(EmptyControlVideo.this);
            }
        });
        // Together with the empty onLossAudio and onLossTransientAudio, this keeps the base
        // class's audio-focus handling from acting when focus is lost.
        setReleaseWhenLossAudio(false);
        MediaPlaybackHelper.getInstance().configure(10000, true);
    }

    /**
     * Routes the three-argument setUp to the four-argument one, with the app cache directory as
     * the cache path.
     */
    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return super.setUp(url, cacheWithPlay, new File(AppCacheDirs.getCacheDir(getContext())), title);
    }

    /**
     * A null cachePath falls back to the same app cache directory; a given path is kept.
     */
    @Override
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        return super.setUpLazy(url, cacheWithPlay, cachePath == null ? new File(AppCacheDirs.getCacheDir(getContext())) : cachePath, mapHeadData, title);
    }

    /**
     * Besides the thumbnail rule, this ties the loading drawable's animation to the loading bar's
     * visibility, so it spins only while the bar is shown.
     */
    @Override
    public void setViewShowState(View v, int visibility) {
        // the thumbnail is only ever shown here, hiding it is left to the surface callbacks
        if (v == mThumbImageViewLayout && visibility != View.VISIBLE) {
            return;
        }

        if (v == mLoadingProgressBar) {
            if (visibility == View.VISIBLE) {
                loadingDrawable.start();
            } else {
                loadingDrawable.stop();
            }
        }
        super.setViewShowState(v, visibility);
    }

    /**
     * The base detection runs first so that its other gesture state is set; only then are the
     * three flags it may have raised cleared.
     */
    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }

    /**
     * A long press goes only to the listener stored by setOnLongClickListener; with none stored,
     * nothing happens.
     */
    @Override
    public void touchLongPress(MotionEvent e) {
        if (longClickListener != null) {
            longClickListener.onLongClick(this);
        }
    }

    /**
     * Double taps are swallowed.
     */
    @Override
    public void touchDoubleUp(MotionEvent e) {
    }

    /**
     * A single tap calls the stored click listener with this view instead of toggling the control
     * UI.
     */
    @Override
    public void onClickUiToggle(MotionEvent e) {
        if (clickListener != null) {
            clickListener.onClick(this);
        }
    }

    /**
     * With a non-texture render type, the thumbnail is hidden as soon as the surface exists.
     * Texture rendering waits for onSurfaceUpdated.
     */
    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
                mThumbImageViewLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Hides the thumbnail once the surface is updated, for any render type. setViewShowState
     * refuses to hide it, so this and onSurfaceAvailable are where it goes away.
     */
    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
            mThumbImageViewLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The layout controls that use the base click handling stay inert. The start button has its
     * own listener from init.
     */
    @Override
    public void onClick(View v) {
        // do nothing
    }

    @Override
    public void onLossAudio() {
        // do nothing
    }

    @Override
    public void onLossTransientAudio() {
        // do nothing
    }

    @Override
    public void onGankAudio() {
        super.onGankAudio();
    }

    /**
     * Stores the listener instead of registering it on the View, so taps reach it only through
     * onClickUiToggle.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        clickListener = l;
    }

    @Override
    public void setOnLongClickListener(@Nullable View.OnLongClickListener l) {
        longClickListener = l;
    }
}
