/*
 * Room entity that pairs self_id with couple_id and stores two read positions as times, one for
 * each side of the conversation.
 */
package zone.gardazo.gardazo.chat.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ConversationBean {

    @PrimaryKey(autoGenerate = true)
    private long id;
    private String couple_id;
    private String self_id;
    private long last_receipt_time; // 对方阅读到此时间
    private long last_read_time; // 己方阅读到此时间

    public String getCouple_id() {
        return couple_id;
    }

    public long getId() {
        return id;
    }

    public long getLast_read_time() {
        return last_read_time;
    }

    public long getLast_receipt_time() {
        return last_receipt_time;
    }

    public String getSelf_id() {
        return self_id;
    }

    public void setCouple_id(String couple_id) {
        this.couple_id = couple_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLast_read_time(long last_read_time) {
        this.last_read_time = last_read_time;
    }

    public void setLast_receipt_time(long last_receipt_time) {
        this.last_receipt_time = last_receipt_time;
    }

    public void setSelf_id(String self_id) {
        this.self_id = self_id;
    }
}
