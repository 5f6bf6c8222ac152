/*
 * Describes a pet and derives two display values from raw counters: getState picks one STATE_
 * constant from the status code, the first gift's expiry, satiety and valence in a fixed priority,
 * and getIntimacy turns two intimacy counts into a percentage. equals and hashCode use the same
 * fourteen fields and leave out gift, dead_at and pet_revive_lb_cost, so beans that differ only
 * there are equal.
 */
package zone.gardazo.gardazo.entity;

import app.core.ServerTime;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 宠物实体类
 */
public class PetBean implements Serializable, Cloneable {

    public static final int STATE_NORMAL = 0;             //正常状态
    public static final int STATE_SAD = 1;                //悲伤
    public static final int STATE_HUNGER = 2;             //饥饿
    public static final int STATE_COMA = 3;               //昏迷
    public static final int STATE_SICK = 4;               //轻生病
    public static final int STATE_SICKEST = 5;            //重生病
    public static final int STATE_DEATH = 6;              //死亡

    public static final int STATE_RECEIVE_GIFT = 9;       // 接收礼物
    public static final int STATE_RECEIVE_DISAPPEAR_GIFT = 10; // 接收到即将消失的礼物

    /**
     * Compared in equals and hashCode only; getState computes its result without reading this
     * field.
     */
    private int state = STATE_NORMAL;
    private int couple_intimacy;
    private long created_at;
    private long dead_at;
    /**
     * Marked transient, so Java serialization skips it and Gson skips it by default; it is set
     * only through setGift.
     */
    private transient List<PetGiftBean> gift;
    private int love_receptions_count;
    private int loves_count;
    private String name;
    private int pet_revive_lb_cost;
    private int satiety;
    private int score;
    private int score_level;
    private int score_max;
    private int self_intimacy;
    private int shits_count;
    private int status;
    private int valence;


    /**
     * Shallow copy: primitive fields are copied, but name and the gift list are shared with the
     * original.
     */
    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getCouple_intimacy() {
        return couple_intimacy;
    }

    public long getCreated_at() {
        return created_at;
    }

    public long getDead_at() {
        return dead_at;
    }

    public List<PetGiftBean> getGift() {
        return gift;
    }

    public float getIntimacy() {
        // The zero cases give 50, 0 or 100, so for non-negative counts the division below never
        // sees a zero total.
        if (self_intimacy == 0 && couple_intimacy == 0) return 50;
        if (self_intimacy == 0) return 0;
        if (couple_intimacy == 0) return 100;
        // The self share as a percentage, e.g. self 30 and couple 10 give 3000/40 = 75.0.
        return self_intimacy * 100.0F / (self_intimacy + couple_intimacy);
    }

    public String getName() {
        return name;
    }

    public int getPet_revive_lb_cost() {
        return pet_revive_lb_cost;
    }

    public int getSatiety() {
        return satiety;
    }

    public int getScore() {
        return score;
    }

    public int getScore_level() {
        return score_level;
    }

    public int getScore_max() {
        return score_max;
    }

    public int getSelf_intimacy() {
        return self_intimacy;
    }

    public int getShits_count() {
        return shits_count;
    }

    /**
     * 获取宠物状态（在本地处理）
     *
     * @return 宠物状态
     */
    public int getState() {
        // Status 3 wins over every other check, including pending gifts.
        if (status == 3) {
            return STATE_DEATH;
        }
        if (gift != null && !gift.isEmpty()) {
            // Only the first gift counts, and expired_at is scaled from seconds to milliseconds:
            // expired_at 1,000,000 gives 1,000,000,000 ms, so the gift counts as disappearing from
            // server time 998,200,000 on.
            long expiredTime = gift.get(0).getExpired_at() * 1000;
            // 礼物在过期前30分钟内视为即将消失
            return (expiredTime - 30 * 60 * 1000L) <= ServerTime.currentTime()
                    ? STATE_RECEIVE_DISAPPEAR_GIFT
                    : STATE_RECEIVE_GIFT;
        }
        // Codes 6, 5 and 4 give sickest, sick and coma, and are reached only when no gift is
        // pending.
        if (status == 6) {
            return PetBean.STATE_SICKEST;
        }
        if (status == 5) {
            return PetBean.STATE_SICK;
        }
        if (status == 4) {
            return PetBean.STATE_COMA;
        }
        // Hunger is tested before sadness, so satiety 10 with valence 10 gives STATE_HUNGER; a
        // value of exactly 20 passes.
        if (getSatiety() < 20) {
            return PetBean.STATE_HUNGER;
        }
        if (getValence() < 20) {
            return PetBean.STATE_SAD;
        }
        return PetBean.STATE_NORMAL;
    }

    public int getValence() {
        return valence;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PetBean petBean = (PetBean) o;
        return state == petBean.state &&
                valence == petBean.valence &&
                satiety == petBean.satiety &&
                shits_count == petBean.shits_count &&
                status == petBean.status &&
                love_receptions_count == petBean.love_receptions_count &&
                loves_count == petBean.loves_count &&
                score == petBean.score &&
                score_max == petBean.score_max &&
                score_level == petBean.score_level &&
                created_at == petBean.created_at &&
                self_intimacy == petBean.self_intimacy &&
                couple_intimacy == petBean.couple_intimacy &&
                Objects.equals(name, petBean.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(state, name, valence, satiety,
                shits_count, status, love_receptions_count, loves_count, score,
                score_max, score_level, created_at, self_intimacy, couple_intimacy);
    }

    public void setGift(List<PetGiftBean> gift) {
        this.gift = gift;
    }

    public void setName(String name) {
        this.name = name;
    }

    private int getCurrentTime() {
        return (int) (ServerTime.currentTime() / 1000);
    }
}
