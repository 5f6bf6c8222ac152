/*
 * Session kick notice holding a kick flag, a creation timestamp, a client version string and a
 * device name. The sample shows client_version packing several values separated by '|'.
 */
package zone.gardazo.gardazo.entity;

public class KickBean {

    /**
     * is_kick : true
     * created_at : 1585566568000
     * client_version : mobile|android|1.1.1|105
     * device_name : GM 1910
     */

    private boolean is_kick;
    private long created_at;
    private String client_version;
    private String device_name;

    public String getClient_version() {
        return client_version;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getDevice_name() {
        return device_name;
    }

    /**
     * The getter name repeats the is prefix because the field itself is named is_kick.
     */
    public boolean isIs_kick() {
        return is_kick;
    }

    public void setClient_version(String client_version) {
        this.client_version = client_version;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }


}
