/*
 * Chat settings request whose fields are all boxed or references, so any setting left unset stays
 * null.
 */
package zone.gardazo.gardazo.entity;

public class SetChatInfoBody {
    /**
     * 是否开启拉黑
     */
    public Boolean blacklist_switch;
    /**
     * 是否开启强制查看私密详情
     */
    public Boolean push_detail_switch;

    /**
     * 修改后的情侣圈名字
     */
    public String couple_nickname;

    /**
     * 是否开启情侣上线提醒
     */
    public Boolean couple_online_remind;
}
