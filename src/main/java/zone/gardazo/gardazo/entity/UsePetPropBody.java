package zone.gardazo.gardazo.entity;

/**
 * Body of usePetProp: the prop type and, for a prop from the bag, its sample id.
 */
public class UsePetPropBody {
    private final int type;
    private final Integer pet_prop_sample_id;

    public UsePetPropBody(int type) {
        this(type, null);
    }

    public UsePetPropBody(int type, Integer pet_prop_sample_id) {
        this.type = type;
        this.pet_prop_sample_id = pet_prop_sample_id;
    }
}
