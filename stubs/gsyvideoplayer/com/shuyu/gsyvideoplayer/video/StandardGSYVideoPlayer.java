// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (the real one plays video through native players): a
// FrameLayout that holds its layout, thumbnail and loading view, and plays nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout implements View.OnClickListener {

    protected View mLoadingProgressBar;
    protected RelativeLayout mThumbImageViewLayout;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Returns 0, so init inflates nothing unless a subclass overrides this; GSYVideoPlayer's own
     * player returns its standard layout here.
     */
    public int getLayoutId() {
        return 0;
    }

    /** Inflates getLayoutId() into this view; the thumbnail and loading views are the ones its layout names "thumb" and "loading". */
    protected void init(Context context) {
        if (getLayoutId() != 0) View.inflate(context, getLayoutId(), this);
        mThumbImageViewLayout = findByName("thumb");
        mLoadingProgressBar = findByName("loading");
    }

    private <T extends View> T findByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout == null) return;
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    /** Nothing plays, so the view keeps showing the thumbnail. */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        return true;
    }

    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        return setUp(url, cacheWithPlay, cachePath, title);
    }

    /**
     * Does nothing, unlike GSYVideoPlayer, where this prepares and starts playing the url passed
     * to setUp; startButtonLogic ends here too.
     */
    public void startPlayLogic() {
    }

    protected void startButtonLogic() {
        startPlayLogic();
    }

    public void setLooping(boolean looping) {
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    /**
     * Always this view, while GSYVideoPlayer returns its full-screen or small-window player when
     * one is showing.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public void onVideoReset() {
    }

    public void onVideoPause() {
    }

    public void onVideoResume(boolean seek) {
    }

    public void release() {
    }

    protected void changeUiToNormal() {
    }

    protected void changeUiToError() {
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    protected void touchLongPress(MotionEvent e) {
    }

    protected void touchDoubleUp(MotionEvent e) {
    }

    protected void onClickUiToggle(MotionEvent e) {
    }

    public void onSurfaceAvailable(Surface surface) {
    }

    public void onSurfaceUpdated(Surface surface) {
    }

    @Override
    public void onClick(View v) {
    }

    protected void onLossAudio() {
    }

    protected void onLossTransientAudio() {
    }

    protected void onGankAudio() {
    }
}
