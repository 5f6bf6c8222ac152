/*
 * Request body carrying only an album title, set by the constructor and left public and mutable.
 */
package zone.gardazo.gardazo.entity;

public class CreateAlbumBody {
    public CreateAlbumBody(String title) {
        this.title = title;
    }

    public String title;
}
