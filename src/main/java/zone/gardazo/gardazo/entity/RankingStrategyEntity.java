/*
 * A serializable list of strategy tasks, each with an image URL, a type code, a progress value, a
 * title and a tip.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;
import java.util.List;

public class RankingStrategyEntity implements Serializable {
    /**
     * 甜蜜攻略任务
     */
    public List<StrategiesTaskEntity> sweetnesse_strategies;

    /**
     * progress is boxed, so a task without progress reads null instead of 0.
     */
    public static class StrategiesTaskEntity implements Serializable{
        public String image_url;
        /**
         * 任务类型
         */
        public int type;
        /**
         * 完成进度
         */
        public Integer progress;
        public String  title;
        public String  tip;
    }
}
