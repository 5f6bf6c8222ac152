/*
 * Holds a challenge title and description, set once by the constructor. With no getters, the
 * private fields can be read only by reflection, such as a serializer.
 */
package zone.gardazo.gardazo.entity;

public class CreateChallengeBody {


    public CreateChallengeBody(String title, String description) {
        this.title = title;
        this.description = description;
    }

    private String description;
    private String title;
}
