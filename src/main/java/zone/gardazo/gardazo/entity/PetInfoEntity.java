/*
 * Holds one PetBean, exposed read-only through getPet.
 */
package zone.gardazo.gardazo.entity;

/**
 * 宠物信息的实体类
 */
public class PetInfoEntity {
    private PetBean pet;

    public PetBean getPet() {
        return pet;
    }
}
