/*
 * LitePal-stored draft that collects one user's list of DiaryVoiceBean recordings under a draft
 * id. The two-argument constructor fills uid and the list while id stays 0, and the empty
 * constructor leaves every field at its default.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * 日记录音草稿
 */

public class DiaryVoiceDraft extends LitePalSupport {

    private long id;
    private int uid;
    private List<DiaryVoiceBean> voiceList;

    public long getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public List<DiaryVoiceBean> getVoiceList() {
        return voiceList;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setVoiceList(List<DiaryVoiceBean> voiceList) {
        this.voiceList = voiceList;
    }

    public DiaryVoiceDraft(int uid, List<DiaryVoiceBean> voiceList) {
        this.uid = uid;
        this.voiceList = voiceList;
    }

    public DiaryVoiceDraft() {
    }

}
