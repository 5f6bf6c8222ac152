/*
 * Serializable bundle of a local cover, a start/end date pair and an estimate. Both nested types
 * implement Serializable, so the whole object can be serialized.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;

public class EBookCreateInfo implements Serializable {
    public EBookCoverListEntity.LocalEBookCover localEBookCover;
    public long startDate,endDate;
    public EBookEstimateEntity.EBookEstimate estimate;
}
