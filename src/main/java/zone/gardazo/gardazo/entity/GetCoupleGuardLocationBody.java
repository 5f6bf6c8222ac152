/*
 * Request body whose only field, type, is fixed at 2 with no way to change it.
 */
package zone.gardazo.gardazo.entity;

public class GetCoupleGuardLocationBody {
    private int type = 2;
}
