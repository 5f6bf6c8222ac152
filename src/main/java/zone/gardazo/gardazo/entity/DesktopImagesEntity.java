/*
 * A paginated list of desktop shares. Each Data item holds its image, a creation time, an id and
 * an is_self flag, and each Image carries thumbnail and full URLs plus height and width. All three
 * types implement Serializable, so a whole page can be serialized together.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;

public class DesktopImagesEntity implements Serializable{

    public PaginateBean<Data> desktop_shares_paginate;

    public static class Data implements Serializable {

        public Image image;

        public long created_at;

        public int id;

        public boolean is_self;

    }

    public static class Image implements Serializable{
        public String thumb_url;
        public String url;
        public int height;
        public int width;
    }

}
