/*
 * Has no fields; any meaning it has comes from its type alone.
 */
package zone.gardazo.gardazo.entity;

public class ChatBackgroundChangeEvent {
}
