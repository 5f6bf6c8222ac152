/*
 * Lists received gift records, each with an image, title, id, avatar URL and creation time in
 * public fields.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;
import java.util.List;

public class RankGiftReceiveRecordEntity implements Serializable {

   public List<SweetnessGiftReceptionsEntity> sweetness_gift_receptions;

   public static class SweetnessGiftReceptionsEntity implements Serializable{
       public String image_url;
       public String title;
       public int id;
       public String user_avatar_url;
       /**
        * A boxed Long, so it is null when unset rather than 0.
        */
       public Long created_at;
   }
}
