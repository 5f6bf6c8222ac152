/*
 * Carries an integer task type set once in the constructor.
 */
package zone.gardazo.gardazo.entity;

public class CompleteRankingListTaskBody {
    private int type;

    public CompleteRankingListTaskBody(int type) {
        this.type = type;
    }
}
