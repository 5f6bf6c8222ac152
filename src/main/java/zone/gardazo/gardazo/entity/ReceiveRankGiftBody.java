/*
 * Request body naming the address id for receiving a ranking gift.
 */
package zone.gardazo.gardazo.entity;

public class ReceiveRankGiftBody {
    public int address_id;
}
