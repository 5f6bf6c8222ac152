/*
 * LitePal-stored recording entry holding a file path and a duration. The static getWavLength
 * helper measures a file's length with MediaPlayer, giving a value that can be stored through
 * setDuration.
 */
package zone.gardazo.gardazo.entity;

import android.media.MediaPlayer;

import java.io.IOException;

import org.litepal.crud.LitePalSupport;

/**
 * 录音 记录
 */

public class DiaryVoiceBean extends LitePalSupport {

    private String filePath;
    private long duration;// 录音时长


    public long getDuration() {
        return duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }


    /**
     * 获取音频文件时长
     */
    public static long getWavLength(String path) {
        // A new player is created on each call and released in finally, so it is freed even when
        // setDataSource or prepare throws. On an IOException the method returns 0, and otherwise
        // it returns MediaPlayer's duration in milliseconds.
        MediaPlayer mediaPlayer = new MediaPlayer();
        long duration = 0;
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mediaPlayer.release();
        }
        return duration;

    }
}
