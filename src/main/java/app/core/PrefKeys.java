/*
 * Holds the string names under which app settings and user state are kept, with one public static
 * field per entry. Each is documented by what it marks: guest action counters, migration flags,
 * login and account data, layout values, notification switches and similar flags. The string value
 * of every field is the same as the field's name.
 */
package app.core;

/**
 * The fields are not final, so an assignment from any caller changes the key that every later
 * reader uses. Changing a string value points reads at a new name and leaves data stored under the
 * old name behind.
 */
public class PrefKeys {

    /**
     * 是否游客
     */
    public static String GUEST = "GUEST";

    /**
     * 标记用户桌面形象同步到自身是否完成
     */
    public static String DESKTOP_IMAGE_SYNC_SELF = "DESKTOP_IMAGE_SYNC_SELF";

    /**
     * 标记是否完成迁移
     */
    public static String MIGRATION_TO_QWY = "MIGRATION_TO_QWY";

    /**
     * 标记聊天消息是否完成迁移
     */
    public static String CHAT_MESSAGE_MIGRATION_TO_QWY = "CHAT_MESSAGE_MIGRATION_TO_QWY";

    /**
     * 标记游客已经触发发送聊天消息的次数
     */
    public static String GUEST_SEND_CHAT_TIMES = "GUEST_SEND_CHAT_TIMES";

    /**
     * 标记游客已经触发发送情侣圈日记时的次数
     */
    public static String GUEST_SEND_DIARY_TIMES = "GUEST_SEND_DIARY_TIMES";

    /**
     * 标记游客已经触发申请同步桌面形象的次数
     */
    public static String GUEST_SEND_DESKTOP_IMAGE_TIMES = "GUEST_SEND_DESKTOP_IMAGE_TIMES";

    /**
     * 标记游客已经触发与情侣形象互动的次数
     */
    public static String GUEST_SEND_FIGURE_INTERACTION_TIMES = "GUEST_SEND_FIGURE_INTERACTION_TIMES";

    /**
     * 标记游客已经触发创建相册的次数
     */
    public static String GUEST_CREATE_PHOTO_ALBUM_TIMES = "GUEST_CREATE_PHOTO_ALBUM_TIMES";

    /**
     * 标记游客已经触发上传相片的次数
     */
    public static String GUEST_UPLOAD_PHOTO_TIMES = "GUEST_UPLOAD_PHOTO_TIMES";

    /**
     * 标记游客已经触发创建纪念日的次数
     */
    public static String GUEST_CREATE_ANNIVERSARY_TIMES = "GUEST_CREATE_ANNIVERSARY_TIMES";

    /**
     * 标记游客已经触发创建心愿单的次数
     */
    public static String GUEST_CREATE_WISH_TIMES = "GUEST_CREATE_WISH_TIMES";

    /**
     * 授权保存在此key中
     */
    public static String AUTHORIZATION = "AUTHORIZATION";

    /**
     * 用户信息保存在此key中
     */
    public static String USER_INFO = "USER_INFO";

    /**
     * 设置相关值配置
     */
    public static String SETTING_CONFIG = "SETTING_CONFIG";

    /**
     * 装备信息
     */
    public static String DRESS_UP = "DRESS_UP";

    /**
     * 标记首次进入应用版本
     */
    public static String SHOW_GUIDE_VERSION = "SHOW_GUIDE_VERSION";

    /**
     * 忽略更新版本
     */
    public static String IGNORE_VERSION = "IGNORE_VERSION";

    /**
     * 同意用户协议
     */
    public static String AGREE_AGREEMENT = "AGREE_AGREEMENT";

    /**
     * 挑战广场说明
     */
    public static String CHALLENGE_WELCOME = "CHALLENGE_WELCOME";

    /**
     * 保存最后登录的手机号码国家地区代号
     */
    public static String LAST_LOGIN_PHONE_COUNTRY_CODE = "LAST_LOGIN_PHONE_COUNTRY_CODE";

    /**
     * 保存最后登录的手机号码
     */
    public static String LAST_LOGIN_PHONE = "LAST_LOGIN_PHONE";

    /**
     * NAVIGATION_BAR_HEIGHT, IS_NOTCH_SCREEN and CONTENT_VIEW_HEIGHT carry no doc comment; the
     * type and meaning of what is stored under them are fixed only by the code that writes them.
     */
    public static String NAVIGATION_BAR_HEIGHT = "NAVIGATION_BAR_HEIGHT";

    public static String IS_NOTCH_SCREEN = "IS_NOTCH_SCREEN";

    public static String CONTENT_VIEW_HEIGHT = "CONTENT_VIEW_HEIGHT";

    /**
     * IM账号
     */
    public static String IM_ACCOUNT = "IM_ACCOUNT";

    /**
     * IM Token
     */
    public static String IM_TOKEN = "IM_TOKEN";

    /**
     * 提示用户打开通知栏
     */
    public static String NOTIFICATION_TIP = "NOTIFICATION_TIP";

    public static String DIARY_TIP = "DIARY_TIP";

    /**
     * 音效开关
     */
    public static String BUTTON_SOUND_EFFECT = "BUTTON_SOUND_EFFECT";

    /**
     * 情侣圈评论新消息提醒开关
     */
    public static String LOVE_CIRCLE_COMMENT_UNREAD_ENABLE = "LOVE_CIRCLE_COMMENT_UNREAD_ENABLE";

    /**
     * 情侣圈点赞新消息提醒开关
     */
    public static String LOVE_CIRCLE_LIKES_UNREAD_ENABLE = "LOVE_CIRCLE_LIKES_UNREAD_ENABLE";

    /**
     * 情侣圈@别人新消息提醒开关
     */
    public static String LOVE_CIRCLE_AT_UNREAD_ENABLE = "LOVE_CIRCLE_AT_UNREAD_ENABLE";

    /**
     * 通知开关
     */
    public static String LOVE_CIRCLE_NOTIFICATION_UNREAD_ENABLE = "LOVE_CIRCLE_NOTIFICATION_UNREAD_ENABLE";

    /**
     * 是否要显示同步情侣圈的引导
     */
    public static String SHOW_SYNC_LOVE_CIRCLE_GUIDE = "SHOW_SYNC_LOVE_CIRCLE_GUIDE";

    /**
     * 是否已经出现过第一次启动
     */
    public static String FIRST_LAUNCHER_DATE = "FIRST_LAUNCHER_DATE";

    /**
     * 用于记录聊天风险弹窗显示次数
     */
    public static String SHOW_CHAT_RISK_WARNING_TIMES = "SHOW_CHAT_RISK_WARNING_TIMES";

    /**
     * 安卓 SSAID
     */
    public static String SSAID = "SSAID";

}
