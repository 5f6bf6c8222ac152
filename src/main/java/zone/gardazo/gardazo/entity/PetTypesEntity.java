/*
 * Lists adoptable pet types under pet_adoptions, each PetType carrying an id, name, description
 * and lb_cost, all read-only.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class PetTypesEntity {


    private List<PetType> pet_adoptions;

    public List<PetType> getPet_adoptions() {
        return pet_adoptions;
    }

    /**
     * Its fields have no setters, so they take values only through reflection, for example Gson
     * deserialization.
     */
    public static class PetType {

                private String description;
                private int id;
                private int lb_cost;
                private String name;

                public String getDescription() {
                    return description;
                }

                public int getId() {
                    return id;
                }

                public int getLb_cost() {
                    return lb_cost;
                }

                public String getName() {
                    return name;
                }
            }
}
