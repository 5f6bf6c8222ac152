/*
 * Holds three wish bottle counters, done, undone and unread, with plain getters and setters.
 */
package zone.gardazo.gardazo.entity;

public class WishCountEntity {

    /**
     * Primitive ints default to 0, and the setters accept any value, so no sum or non-negative
     * rule ties the three counters together.
     */
    private int wish_bottle_done;
    private int wish_bottle_undone;
    private int wish_bottle_unread;

    public int getWish_bottle_done() {
        return wish_bottle_done;
    }

    public int getWish_bottle_undone() {
        return wish_bottle_undone;
    }

    public int getWish_bottle_unread() {
        return wish_bottle_unread;
    }

    public void setWish_bottle_done(int wish_bottle_done) {
        this.wish_bottle_done = wish_bottle_done;
    }

    public void setWish_bottle_undone(int wish_bottle_undone) {
        this.wish_bottle_undone = wish_bottle_undone;
    }

    public void setWish_bottle_unread(int wish_bottle_unread) {
        this.wish_bottle_unread = wish_bottle_unread;
    }
}
