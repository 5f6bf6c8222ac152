/*
 * Wraps one SweetnessGiftEntity in a public field and is marked Serializable.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;

public class RankGiftReceiveRecordDetailEntity implements Serializable {
    public SweetnessGiftEntity sweetness_gift_reception;
}
