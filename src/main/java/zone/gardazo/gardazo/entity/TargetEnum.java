package zone.gardazo.gardazo.entity;

/**
 * Combined sign state of both partners; each constant's meaning is given beside it.
 */
public enum TargetEnum {
    SELF_COMPLETE,//用户自己已完成，另一方未完成或无计划
    COUPLE_COMPLETE,//用户自己未完成，另一方已完成
    BOTH_COMPLETE,//用户双方已完成
    HAS_PLAN;//用户双方尚未完成，任意一方或双方需要打卡
}
