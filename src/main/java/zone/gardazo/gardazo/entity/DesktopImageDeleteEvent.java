package zone.gardazo.gardazo.entity;

/**
 * 图片删除 事件。
 */
public class DesktopImageDeleteEvent {

}
