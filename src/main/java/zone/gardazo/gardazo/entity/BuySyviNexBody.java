/*
 * Lists the fashion good ids to buy, as a public field.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class BuySyviNexBody {

    public List<Integer> fashion_good_ids;

}
