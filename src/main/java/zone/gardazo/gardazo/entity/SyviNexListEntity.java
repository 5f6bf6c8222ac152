/*
 * Read-only wrapper around one version string; getVersion() returns null if it was not filled in.
 */
package zone.gardazo.gardazo.entity;

public class SyviNexListEntity {

    private String version;

    public String getVersion() {
        return version;
    }

}
