/*
 * Pairs an int code with an optional typed payload, so one message type can signal many different
 * refreshes and actions. The class constants name the codes. They are unique but not contiguous,
 * with 5, 7 and 27 skipped, and nothing checks that a code passed to a constructor is one of them.
 * Events built with the one-argument constructor return null from getData.
 */
package zone.gardazo.gardazo.entity;

/**
 * An event carrying a code and optional data.
 *
 * @param <T> the type of data object you expect to receiving
 */
public class SimpleEvent<T> {

    /**
     * 刷新爱情日记
     */
    public static final int REFRESH_LOVE_DIARY = 1;
    /**
     * 刷新爱情相册
     */
    public static final int REFRESH_ALBUM = 2;
    /**
     * 刷新纪念日
     */
    public static final int REFRESH_ANNIVERSARY_LIST = 3;
    /**
     * 初始化用户信息及setting
     */
    public static final int INIT_USER_INFO_AND_SETTING = 4;
    /**
     * 刷新消息中心
     */
    public static final int REFRESH_MESSAGE_CENTER = 6;
    /**
     * 刷新小目标列表
     */
    public static final int REFRESH_TARGET = 8;
    /**
     * 切换皮肤
     */
    public static final int SWITCH_SKIN = 9;
    /**
     * 刷新小账本
     */
    public static final int REFRESH_MEMORANDUM = 10;
    /**
     * 刷新梦想清单
     */
    public static final int REFRESH_WISH = 11;
    /**
     * 刷新消费记录
     */
    public static final int REFRESH_CONSUME_ORDER = 12;
    /**
     * 充值记录
     */
    public static final int REFRESH_RECHARGE_ORDER = 13;
    /**
     * 刷新回忆录
     */
    public static final int REFRESH_BACKLOG = 14;
    /**
     * 清空聊天记录
     */
    public static final int CLEAR_CHAT_MESSAGE = 15;
    /**
     * 删除聊天记录
     */
    public static final int DELETE_CHAT_MESSAGE = 16;
    /**
     * 更新聊天记录
     */
    public static final int UPDATE_CHAT_MESSAGE = 17;
    /**
     * 发送消息
     */
    public static final int SEND_MESSAGE = 18;
    /**
     * 更新盾
     */
    public static final int UPDATE_GUARD = 19;
    /**
     * 打标记
     */
    public static final int MARK = 20;
    /**
     * 绑定情侣
     */
    public static final int BIND_COUPLE = 21;
    /**
     * 更新聊天背景
     */
    public static final int UPDATE_CHAT_BACKGROUND = 22;

    public static final int REQUEST_VERSION_SUCCESS = 23;
    /**
     * 跳转路由
     */
    public static final int REFRESH_WEB_VIEW_BY_ROUTE = 24;
    /**
     * 更新聊天昵称
     */
    public static final int UPDATE_CHAT_NICKNAME = 25;
    /**
     * 恢复聊天记录
     */
    public static final int RECOVERY_CHAT_MESSAGE=26;
    /**
     * 上传设备信息
     */
    public static final int POST_DEVICES_INFOS=28;
    /**
     * 刷新恋爱排行榜
     */
    public static final int REFRESH_RANK_RECORD=29;
    /**
     * 修改收货地址
     */
    public static final int ADDRESS_MODIFY=30;
    /**
     * 刷新恋爱圈
     */
    public static final int REFRESH_LOVE_CIRCLE=31;
    /**
     * 更新恋爱圈动态状态
     */
    public static final int UPDATE_LOVE_CIRCLE=32;
    /**
     * 更新恋爱圈动态评论状态
     */
    public static final int UPDATE_LOVE_CIRCLE_COMMENT=33;
    /**
     * 重新加载webViewController
     */
    public static final int RELOAD_WEB_VIEW_CONTROLLER=34;

    /**
     * Public and also reachable through getCode and setCode; both routes read and write the same
     * field.
     */
    public int code;
    /**
     * The generic type is not tied to the code, so only the code tells a receiver what to expect
     * here.
     */
    public T data;

    /**
     * Used for code-only events; data stays null.
     */
    public SimpleEvent(int code) {
        this.code = code;
    }

    /**
     * Passing null data gives the same object as the one-argument constructor.
     */
    public SimpleEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    /**
     * Changing the code leaves data as it was.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
