/*
 * Read-only wrapper exposing one integer, watcher_position_type, through a nested CoupleConfig.
 * getCouple_config() returns null when that object was never filled in.
 */
package zone.gardazo.gardazo.entity;

public class CoupleGuardConfigEntity {

    private CoupleConfig couple_config;

    public CoupleConfig getCouple_config() {
        return couple_config;
    }

    public static class CoupleConfig {

        private int watcher_position_type;

        public int getWatcher_position_type() {
            return watcher_position_type;
        }
    }
}
