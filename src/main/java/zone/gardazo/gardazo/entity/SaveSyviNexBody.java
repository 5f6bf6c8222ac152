/*
 * Request body listing fashion goods, each identified by id and type.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class SaveSyviNexBody {

    public List<BodyData> fashion_goods;

    public static class BodyData {
        public int  id;
        public int type;
    }


}
