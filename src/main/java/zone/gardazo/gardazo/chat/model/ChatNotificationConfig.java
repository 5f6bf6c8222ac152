/*
 * Holds two notification flags, vibrate and ring, as public mutable fields.
 */
package zone.gardazo.gardazo.chat.model;

public class ChatNotificationConfig {

    public boolean vibrate;
    public boolean ring;
}
