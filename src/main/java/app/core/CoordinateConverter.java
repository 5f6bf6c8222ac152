/*
 * Converts a longitude/latitude pair between two offset forms using only arithmetic, and both
 * methods return {lng, lat}. removeOffset subtracts fixed shifts and then perturbs the radius and
 * angle by small sine and cosine terms. addOffset applies the opposite perturbations and adds the
 * shifts back.
 */
package app.core;

public class CoordinateConverter {

    /**
     * 去偏移
     */
    public static double[] removeOffset(double lng, double lat) {
        double x, y, z, theta, mgLng, mgLat;
        final double x_pi = 52.35987755982988;
        // The shifts come off before the polar step here, whereas addOffset adds them back after
        // it.
        x = lat - 0.0065;
        y = lng - 0.006;
        z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        mgLng = z * Math.sin(theta);
        mgLat = z * Math.cos(theta);
        return new double[]{mgLng, mgLat};
    }

    /**
     * 加偏移
     */
    public static double[] addOffset(double lng, double lat) {
        double x, y, z, theta, ggLng, ggLat;
        final double x_pi = 52.35987755982988;
        x = lat;
        y = lng;
        z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        ggLng = z * Math.sin(theta) + 0.006;
        ggLat = z * Math.cos(theta) + 0.0065;
        return new double[]{ggLng, ggLat};
    }
}
