/*
 * Holds a list of EBookCoverListEntity.EBookCover samples and an lbs_count, both read-only and
 * filled by reflection.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

/**
 * 封面支付实体
 */
public class PayCoverEntity {
    private List<EBookCoverListEntity.EBookCover> ebook_cover_samples;
    private int lbs_count;

    public List<EBookCoverListEntity.EBookCover> getEbook_cover_samples() {
        return ebook_cover_samples;
    }

    public int getLbs_count() {
        return lbs_count;
    }
}
