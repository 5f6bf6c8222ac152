/*
 * Tags one item with a phase code from the seven TYPE_ constants, plus its position out of total.
 */
package zone.gardazo.gardazo.entity;

public class MensesScheme {
    public static final int TYPE_MENSTRUAL = 1;
    public static final int TYPE_PRE_SECURITY = 2;
    public static final int TYPE_POST_SECURITY = 3;

    public static final int TYPE_PRE_OVULATION = 4;
    public static final int TYPE_POST_OVULATION = 5;
    public static final int TYPE_OVULATION = 6;
    public static final int TYPE_FORECAST_MENSTRUAL = 7;//预测月经
    public int type;

    public int total;//数量
    public int position;//第几个
}
