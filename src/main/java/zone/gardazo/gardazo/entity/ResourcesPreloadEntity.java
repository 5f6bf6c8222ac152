/*
 * Three read-only URL arrays grouped by file kind (image, ttf, svga). Any array is null when
 * absent, and each getter returns the array itself.
 */
package zone.gardazo.gardazo.entity;

public class ResourcesPreloadEntity {

    private String[] image_urls;
    private String[] ttf_urls;
    private String[] svga_urls;

    public String[] getImage_urls() {
        return image_urls;
    }

    public String[] getTtf_urls() {
        return ttf_urls;
    }

    public String[] getSvga_urls() {
        return svga_urls;
    }

}
