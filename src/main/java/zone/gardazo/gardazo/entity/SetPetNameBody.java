/*
 * Request body carrying one pet name string.
 */
package zone.gardazo.gardazo.entity;

public class SetPetNameBody {

    private String pet_name;

    public SetPetNameBody(String pet_name) {
        this.pet_name = pet_name;
    }
}
