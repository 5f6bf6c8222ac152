/*
 * A serializable ranking snapshot that pairs a pet's score with a sweetness record. The sweetness
 * record nests current and previous weekly and monthly RankEntity objects, and each of those may
 * carry a GiftEntity. Every field is public and the classes have no logic, so callers read and
 * write the fields directly.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;

public class RankingRecordEntity implements Serializable {
    /**
     * 战宠
     */
    public Pet pet;
    /**
     * 甜蜜度
     */
    public SweetnessEntity sweetness;

    /**
     * Score with its level and that level's maximum, all plain ints that default to 0.
     */
    public static class Pet implements Serializable {
        /**
         * 亲密度
         */
        public int score;


        /**
         * 亲密度等级
         */
        public int score_level;
        /**
         * 亲密度等级最大值
         */
        public int score_max;
    }
    /**
     * Four RankEntity slots hold the current and previous week and month; any slot is null when no
     * value was set.
     */
    public static class  SweetnessEntity implements Serializable {
        public int id;
        /**
         * 甜蜜度周排名
         */
        public RankEntity weekly_rank;
        /**
         * 甜蜜度上周排名
         */
        public RankEntity prev_weekly_rank;
        /**
         * 甜蜜度月排名
         */

        public RankEntity monthly_rank;
        /**
         * 甜蜜度上月月排名
         */
        public RankEntity prev_monthly_rank;

        /**
         * 爱情时长
         */
        public int love_duration;
        /**
         * 甜蜜度周排名最高
         */

        public int week_rank_max;
        /**
         * 甜蜜度周前100数
         */
        public int week_t100_count;
        /**
         * 甜蜜度月排名最高
         */


        public int month_rank_max;
        /**
         * 甜蜜度月前100数
         */
        public int month_t100_count;

        /**
         * likes_count and the two flags are primitives, so an absent value reads as 0 or false
         * rather than null.
         */
        public int likes_count;
        /**
         * 是否点赞
         */
        public boolean has_been_like;

        public boolean is_anonymous;
        /**
         * One ranking slot: position, count, five percent_ ints and an optional gift.
         */
        public static class RankEntity implements Serializable {
            /**
             * 排名位置
             */
            public int position;
            /**
             * 甜蜜度
             */
            public int count;
            /**
             * 比例
             */


            public int percent_interaction;
            public int percent_consumption;
            public int percent_record;
            public int percent_activity;
            public int percent_pet;
            /**
             * 礼物
             */
            public GiftEntity gift;
            /**
             * Gift tied to a rank; the two timestamps are boxed Long, so either can be null when
             * not set.
             */
            public static  class  GiftEntity implements Serializable {

                public int id;
                public Long expired_at;
                public Long received_at;
            }
        }
    }
}
