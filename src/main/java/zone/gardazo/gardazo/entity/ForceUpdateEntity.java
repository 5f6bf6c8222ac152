/*
 * Read-only update notice with a description, a new version string and a download url. The sample
 * shows download_url as empty, so an empty string is a possible value.
 */
package zone.gardazo.gardazo.entity;

public class ForceUpdateEntity {

    /**
     * description : 升级内容。
     * new_version : 1.1.1
     * download_url :
     */

    private String description;
    private String new_version;
    private String download_url;

    public String getDescription() {
        return description;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getNew_version() {
        return new_version;
    }
}
