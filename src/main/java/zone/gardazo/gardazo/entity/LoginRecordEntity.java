/*
 * Login history grouped by datetime, where each group lists entries with a creation time and a
 * location string.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;
import java.util.List;

public class LoginRecordEntity implements Serializable {

    public List<UserOnlinesGroupEntity> user_onlines_group;

    public static class UserOnlinesGroupEntity implements Serializable {

        /**
         * Boxed Long, so a missing value stays null rather than 0.
         */
        public Long datetime;
        public List<UserOnlinesEntity> user_onlines;

        public static class UserOnlinesEntity implements Serializable {

            public Long created_at;
            public String location;
        }
    }
}
