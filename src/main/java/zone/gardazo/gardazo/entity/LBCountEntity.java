/*
 * Read-only holder of a nested count; nothing here assigns lb, so it starts null.
 */
package zone.gardazo.gardazo.entity;

public class LBCountEntity {

    private LB lb;

    public LB getLb() {
        return lb;
    }

    public static class LB {

        private int count;

        public int getCount() {
            return count;
        }

    }
}
