/*
 * Exposes a single public int status, which defaults to 0.
 */
package zone.gardazo.gardazo.entity;

/**
 * 广告点击效果实体
 */
public class PetAdChanceEntity {

    public int status;
}
