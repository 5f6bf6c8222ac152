/*
 * Holds one sample id fixed at construction, read only through reflection.
 */
package zone.gardazo.gardazo.entity;

/**
 * 封面订单创建body
 */
public class PayCoverBody {

    private int ebook_cover_sample_id;

    public PayCoverBody(int ebook_cover_sample_id) {
        this.ebook_cover_sample_id = ebook_cover_sample_id;
    }
}
