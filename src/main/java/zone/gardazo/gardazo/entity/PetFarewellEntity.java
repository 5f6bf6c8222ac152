/*
 * Wraps a single PetBean, read through getPet and filled by reflection.
 */
package zone.gardazo.gardazo.entity;

/**
 * 宠物告别实体
 */
public class PetFarewellEntity {
    private PetBean pet;

    public PetBean getPet() {
        return pet;
    }
}
