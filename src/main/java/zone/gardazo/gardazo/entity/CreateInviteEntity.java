/*
 * Invite result holding an invite code, an invite URL and separate Android and iOS download URLs.
 * Unlike most classes here, it has a setter for every field, so it can be built by hand as well as
 * filled by reflection. Each getter returns null until its setter or reflection assigns a value.
 */
package zone.gardazo.gardazo.entity;

public class CreateInviteEntity {

    private String android_download_url;
    private String code;
    private String invite_url;
    private String ios_download_url;

    public String getAndroid_download_url() {
        return android_download_url;
    }

    public String getCode() {
        return code;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public String getIos_download_url() {
        return ios_download_url;
    }

    public void setAndroid_download_url(String android_download_url) {
        this.android_download_url = android_download_url;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }

    public void setIos_download_url(String ios_download_url) {
        this.ios_download_url = ios_download_url;
    }
}
