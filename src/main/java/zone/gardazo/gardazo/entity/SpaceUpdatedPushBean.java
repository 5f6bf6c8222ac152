/*
 * Wraps a Space snapshot of two counters and a VIP expiry, with getters only.
 */
package zone.gardazo.gardazo.entity;

public class SpaceUpdatedPushBean {

    /**
     * Null until filled in, so getSpace can return null.
     */
    public Space space;

    public Space getSpace() {
        return space;
    }

    public static class Space {
        private int lbs_count;
        private int sweetnesses_count;
        private Long vip_expired_at;

        public int getLbs_count() {
            return lbs_count;
        }

        public int getSweetnesses_count() {
            return sweetnesses_count;
        }

        public Long getVip_expired_at() {
            return vip_expired_at;
        }
    }
}
