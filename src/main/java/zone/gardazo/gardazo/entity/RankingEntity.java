/*
 * Ranking data in public fields: a single sweetness entry, a list of entries, a prize list and
 * announcement strings. Each entry holds an id and a RankEntity with count, position, rank, a VIP
 * flag and user infos.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;
import java.util.List;

public class RankingEntity implements Serializable{
 public SweetnessesEntity sweetness;
 public List<SweetnessesEntity> sweetnesses;
 public List<SweetnessPrizesEntity> sweetness_prizes;
 public List<String> sweetness_announcements;

    /**
     * Every nested type implements Serializable, so none of them stops Java serialization of the
     * whole object graph.
     */
    public static class SweetnessesEntity implements Serializable{
    public RankEntity rank;
    public int id;
    }

    public static class RankEntity implements Serializable{
    public List<UserInfosEntity> user_infos;
    public int count;
    public boolean is_vip;
    public int position;
    public int rank;

        public static class UserInfosEntity implements Serializable{
        public String avatar_url;
        public String nickname;
        }
    }

    public static class SweetnessPrizesEntity implements Serializable{
        public String image_url;
        public String name;
        public String subtitle;
        public String title;
    }




}
