/*
 * Lists secret chat backgrounds through public fields. Each entry holds its image resources,
 * price, discount and unlock state.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;
import java.util.List;

public class ChatBackgroundListEntity  implements Serializable {


    public List<SecretChatBackgroundsEntity> secret_chat_backgrounds;

    /**
     * Serializable, so the ResourcesBean fields must also be Serializable for Java serialization
     * to succeed.
     */
    public static class SecretChatBackgroundsEntity implements Serializable{

        public ResourcesBean detail_image;
        public int discount;
        public int event_status;
        public boolean has_been_unlocked;
        public int id;
        public ResourcesBean image;
        public int lb_cost;
        public String name;



    }
}
