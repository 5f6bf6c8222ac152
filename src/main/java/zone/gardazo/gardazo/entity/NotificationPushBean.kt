package zone.gardazo.gardazo.entity

/**
 * @description: 离线消息通知
 */
class NotificationPushBean(val message: String, val message_extra: String) {

}
