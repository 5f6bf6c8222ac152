/*
 * isOpenClockIn is true whenever love_sign has any non-null value.
 */
package zone.gardazo.gardazo.entity;

public class ClockInStatusEntity {

   private Object love_sign;

   public boolean isOpenClockIn() {
      return love_sign != null;
   }
}
