/*
 * Plain container of video entries (source, title and a float duration) plus a list of iframe
 * strings, all public fields.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class MovieDataBean {

    public List<Video> videos;
    public List<String> iFrames;

    public static class Video {
        public String src;
        public String title;
        public float duration;
    }
}
