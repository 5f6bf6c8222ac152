/*
 * Response holding an optional subtitle message, which is null when absent.
 */
package zone.gardazo.gardazo.entity;

public class SetFirstMensesEntity {

    /**
     * sub_message : 提示副标题，如果有的话会有
     */

    private String sub_message;

    public String getSub_message() {
        return sub_message;
    }

}
