/*
 * Holds a gift record with its display data and an optional nested delivery address, both
 * Serializable so the whole tree serializes together.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;

public class SweetnessGiftEntity implements Serializable {

    public int type;
    public int id;
    public String avatar_url;
    /**
     * Boxed, so a missing value is null rather than zero.
     */
    public Long expired_at;
    public String phase;
    public String detail_image_url;
    public Long created_at;
    public String tip;
    public RankGiftAddressEntity address;

    public static class RankGiftAddressEntity implements Serializable {

        public String location;
        public String location_detail;
        public String realname;
        public String phone;
        public int id;
    }
}
