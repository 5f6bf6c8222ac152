/*
 * Carries a message count and a start and end time, set once in the constructor.
 */
package zone.gardazo.gardazo.entity;

public class ChatBackupBody {
    private int messages_count;
    private long started_at;
    private long ended_at;

    public ChatBackupBody(int messages_count, long started_at, long ended_at) {
        this.messages_count = messages_count;
        this.started_at = started_at;
        this.ended_at = ended_at;
    }
}
