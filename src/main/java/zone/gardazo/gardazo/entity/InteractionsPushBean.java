/*
 * Payload with a single public int interaction type that defaults to 0.
 */
package zone.gardazo.gardazo.entity;

public class InteractionsPushBean {
    public int interact_type;
}
