/*
 * Wrapper around a list of EBookBean records. The list can only be assigned reflectively, since
 * there is no setter.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class EBookRecordEntity {

    private List<EBookBean> ebook_list;

    public List<EBookBean> getEbook_list() {
        return ebook_list;
    }

}
