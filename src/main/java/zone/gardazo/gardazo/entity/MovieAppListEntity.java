/*
 * Lists the apps for watching dramas, each with an app name, icon address and title.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class MovieAppListEntity {

    private List<MovieApp> drama_watcher_apps;

    public List<MovieApp> getDrama_watcher_apps() {
        return drama_watcher_apps;
    }

    /**
     * Non-static inner class, so each MovieApp keeps a reference to an enclosing
     * MovieAppListEntity.
     */
    public class MovieApp {

        private String app_name;
        private String icon_url;
        private String title;

        public String getApp_name() {
            return app_name;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public String getTitle() {
            return title;
        }
    }
}
