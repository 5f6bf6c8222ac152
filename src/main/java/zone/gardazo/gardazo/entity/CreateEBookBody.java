/*
 * Public-field body for creating an e-book: cover texts and ids, a start and end range, cost and
 * page-number bounds.
 */
package zone.gardazo.gardazo.entity;

public class CreateEBookBody {

    public String ebook_cover_author;
    public Integer ebook_cover_image_id; // 有可能没有封面
    public int ebook_cover_sample_id;
    public String ebook_cover_subtitle;
    public String ebook_cover_title;
    public long ended_at;
    public int lb_cost;
    /**
     * page_num_max and page_num_min are independent ints; nothing here checks that min is not
     * greater than max.
     */
    public int page_num_max;
    public int page_num_min;
    public long started_at;
}
