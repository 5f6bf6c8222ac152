/*
 * Request body with one int type, set at construction and changeable later through setType.
 */
package zone.gardazo.gardazo.entity;

public class GetOSSAuthBody {

    private int type;

    public GetOSSAuthBody(int type) {
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
