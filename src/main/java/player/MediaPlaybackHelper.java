package player;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The one video player the media screens share: the player playing now, the tag of the screen that
 * started it, and pausing, stopping or releasing it. A screen acts only when the tag is its own.
 */
public class MediaPlaybackHelper {
    private static final MediaPlaybackHelper INSTANCE = new MediaPlaybackHelper();

    public String playTag = "";
    public StandardGSYVideoPlayer player;
    public int timeoutMs;
    public boolean retryOnTimeout;

    public static MediaPlaybackHelper getInstance() {
        return INSTANCE;
    }

    public String getPlayTag() {
        return playTag;
    }

    /** How long a video may take to load, and whether it is tried again after that. */
    public void configure(int timeoutMs, boolean retryOnTimeout) {
        this.timeoutMs = timeoutMs;
        this.retryOnTimeout = retryOnTimeout;
    }

    /** Makes player the one playing for the screen tagged playTag; the previous one is released. */
    public void play(String playTag, StandardGSYVideoPlayer player) {
        if (this.player != null && this.player != player) release();
        this.playTag = playTag;
        this.player = player;
        player.startPlayLogic();
    }

    public static void pause() {
        if (INSTANCE.player != null) INSTANCE.player.onVideoPause();
    }

    public static void stop() {
        if (INSTANCE.player != null) INSTANCE.player.onVideoReset();
    }

    public static void release() {
        if (INSTANCE.player != null) INSTANCE.player.release();
        INSTANCE.player = null;
        INSTANCE.playTag = "";
    }
}
