package zone.gardazo.gardazo.chat.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room row pairing a user id with a chat background path. id is generated on insert.
 */
@Entity
public class ChatLocalBackgroundBean {

    @PrimaryKey(autoGenerate = true)
    public long id;
    public String userId;
    public String chatPath;
}
