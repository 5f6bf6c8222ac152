/*
 * Response holding the id the server gave a newly added address, inside a nested address object.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;

public class AddAddressEntity implements Serializable {
    public AddressEntity address;

    public static class AddressEntity implements Serializable {
        public int id;
    }
}
