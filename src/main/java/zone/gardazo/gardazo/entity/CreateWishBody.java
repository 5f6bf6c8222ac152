/*
 * Body holding only the wish content string, set in the constructor with no getter.
 */
package zone.gardazo.gardazo.entity;

public class CreateWishBody {
    private String content;

    public CreateWishBody(String content) {
        this.content = content;
    }
}
