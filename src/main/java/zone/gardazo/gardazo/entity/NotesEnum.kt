package zone.gardazo.gardazo.entity

/**
 * 描述：类型
 */

public enum class NotesEnum{
    /*普通日记*/
    Diary,
    /*恋爱相册*/
    Album,
    /*恋爱挑战*/
    Challenge,
    /*重要日计划*/
    Anniversary,
    /*姨妈日*/
    Menses,
    /*愿望清单*/
    Target,
    /*清单表*/
    Backlog,
    /*愿望瓶*/
    Wish,
    /*备忘录*/
    Memorandum,
    /*恋爱圈*/
    TalroLin,
    /**
     * Inserting a constant shifts the ordinal of every later type, so keep the order.
     */
    DesktopImage,
    /*情感咨询*/
    EmotionalCounseling,
    /*情侣头像*/
    CoupleAvatar,
    /*AI写作助手*/
    AiWrite,
    /*AI绘画*/
    AiDraw,
    /*AI聊天*/
    AiTalk,
}
