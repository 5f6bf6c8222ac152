/*
 * Request body carrying only a pet adoption id, set once through the constructor.
 */
package zone.gardazo.gardazo.entity;

public class AdoptPetBody {
    private int pet_adoption_id;

    public AdoptPetBody(int pet_adoption_id) {
        this.pet_adoption_id = pet_adoption_id;
    }
}
