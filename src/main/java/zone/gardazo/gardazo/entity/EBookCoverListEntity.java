/*
 * Wraps a list of cover samples (EBookCover) and also defines LocalEBookCover, a mutable record of
 * two file paths plus title, subtitle and author text. EBookCover has getters but no setters, so
 * its values can only be assigned by reflection-based filling such as deserialization. The outer
 * class is not Serializable, but both nested classes are. EBookCreateInfo holds a LocalEBookCover,
 * so a chosen cover's paths and text travel inside that Serializable bundle.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;
import java.util.List;

public class EBookCoverListEntity {
    /**
     * Null until filled: the outer class has no setter or constructor argument for it, so only
     * reflection assigns it.
     */
    private List<EBookCover> ebook_cover_samples;

    public List<EBookCover> getEbook_cover_samples() {
        return ebook_cover_samples;
    }

    /**
     * Mutable local counterpart. coverPath and coverPreviewPath are independent strings, so one
     * can be set without the other, and nothing keeps them in step.
     */
    public static class LocalEBookCover implements Serializable {
        private int id;
        private String coverPath;
        private String coverPreviewPath;
        /**
         * Three strings declared on one line; each defaults to null until its setter runs.
         */
        private String title, subtitle, author;

        public String getAuthor() {
            return author;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public String getCoverPreviewPath() {
            return coverPreviewPath;
        }

        public int getId() {
            return id;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }

        public void setCoverPreviewPath(String coverPreviewPath) {
            this.coverPreviewPath = coverPreviewPath;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


    /**
     * Getters only, so an instance gets values only by reflection. detail_bg_image and image are
     * ResourcesBean references that stay null if never assigned.
     */
    public static class EBookCover implements Serializable {

        private String author;
        private String date_format;
        private ResourcesBean detail_bg_image;
        /**
         * discount and lb_cost are plain ints. Nothing in this class combines them or enforces a
         * relation between them.
         */
        private int discount;
        private String font_url;
        private int id;
        private ResourcesBean image;
        private int lb_cost;
        private int status;
        private String subtitle;
        private String svg_url;
        private String title;
        /**
         * Four per-part editable flags. Each defaults to false if never assigned, so a missing
         * flag reads as not editable.
         */
        private boolean author_editable;
        private boolean image_editable;
        private boolean subtitle_editable;
        private boolean title_editable;

        public String getAuthor() {
            return author;
        }

        public String getDate_format() {
            return date_format;
        }

        public ResourcesBean getDetail_bg_image() {
            return detail_bg_image;
        }

        public int getDiscount() {
            return discount;
        }

        public String getFont_url() {
            return font_url;
        }

        public int getId() {
            return id;
        }

        public ResourcesBean getImage() {
            return image;
        }

        public int getLb_cost() {
            return lb_cost;
        }

        public int getStatus() {
            return status;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getSvg_url() {
            return svg_url;
        }

        public String getTitle() {
            return title;
        }

        public boolean isAuthor_editable() {
            return author_editable;
        }

        public boolean isImage_editable() {
            return image_editable;
        }

        public boolean isSubtitle_editable() {
            return subtitle_editable;
        }

        public boolean isTitle_editable() {
            return title_editable;
        }

    }
}
