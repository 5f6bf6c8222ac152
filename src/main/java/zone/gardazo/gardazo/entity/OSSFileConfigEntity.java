/*
 * Pairs an AuthEntity with an array of ResourcesBean entries held under the file_hash name.
 */
package zone.gardazo.gardazo.entity;

public class OSSFileConfigEntity {
    private AuthEntity auth;
    private ResourcesBean[] file_hash;

    public AuthEntity getAuth() {
        return auth;
    }

    public ResourcesBean[] getFile_hash() {
        return file_hash;
    }

    public void setAuth(AuthEntity auth) {
        this.auth = auth;
    }

    /**
     * Stores the caller's array reference itself, so later changes to that array show through
     * here.
     */
    public void setFile_hash(ResourcesBean[] file_hash) {
        this.file_hash = file_hash;
    }
}
