/*
 * Request body holding a uid and a token. The constructor takes uid as a long and stores its
 * decimal string, so 42 becomes "42".
 */
package zone.gardazo.gardazo.entity;

public class GetNERtcConfigBody {
    private String uid;
    private String token;

    public GetNERtcConfigBody(long uid, String token) {
        this.uid = String.valueOf(uid);
        this.token = token;
    }
}
