package zone.gardazo.gardazo.entity;

/**
 * Declaration order fixes ordinal() values, and reordering changes them.
 */
public enum MensEnum {

    //月经期
    MENSTRUAL_PERIOD,
    //易孕期
    EASY_PREGNANCY_PERIOD,
    //安全期
    SAFETY_PERIOD,
    //排卵日
    OVULATION_DAY,
    //预测月经期
    FORECAST_MENSTRUAL_PERIOD

}
