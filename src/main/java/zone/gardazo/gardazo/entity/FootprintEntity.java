/*
 * Read-only response of position groups. Each group has a datetime and a list of positions with
 * coordinates, title, description, creation time and an optional duration. There are no setters,
 * so the lists are filled only by reflection.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class FootprintEntity {


    private List<WatcherPositionsGroup> watcher_positions_group;

    public List<WatcherPositionsGroup> getWatcher_positions_group() {
        return watcher_positions_group;
    }

    public static class WatcherPositionsGroup {
        private long datetime;
        private List<Position> positions;

        public long getDatetime() {
            return datetime;
        }

        public List<Position> getPositions() {
            return positions;
        }
    }

    public static class Position {

        private long created_at;
        private String description;
        /**
         * A boxed Integer, unlike the other numeric fields, so a missing duration stays null.
         * Unboxing it to an int without a null check throws.
         */
        private Integer duration;
        /**
         * lat and lng are doubles that default to 0.0, so an absent coordinate looks the same as a
         * real zero.
         */
        private double lat;
        private double lng;
        private String title;

        public long getCreated_at() {
            return created_at;
        }

        public String getDescription() {
            return description;
        }

        public Integer getDuration() {
            return duration;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getTitle() {
            return title;
        }
        
    }

}
