/*
 * Holds the sweetness gift details for a ranking in one serializable field.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;

public class RankingGiftDetailEntity implements Serializable {
    /**
     * 甜蜜度礼物详情
     */
    public SweetnessGiftEntity sweetness_gift_reception;
}
