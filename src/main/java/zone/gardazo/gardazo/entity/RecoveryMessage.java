/*
 * Read-only data holding a recovered_at timestamp, an is_self flag and a nickname; there are no
 * setters, so the values arrive by reflection.
 */
package zone.gardazo.gardazo.entity;

public class RecoveryMessage {

    /**
     * recovered_at : 1622527682
     * is_self : false
     * user_nickname : 用户昵称
     */

    private long recovered_at;
    private boolean is_self;
    private String user_nickname;

    public long getRecovered_at() {
        return recovered_at;
    }


    public boolean is_self() {
        return is_self;
    }


    public String getUser_nickname() {
        return user_nickname;
    }

}
