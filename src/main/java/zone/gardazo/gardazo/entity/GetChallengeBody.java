/*
 * Request body carrying one challenge case id, set only by the constructor.
 */
package zone.gardazo.gardazo.entity;

public class GetChallengeBody {
    private int challenge_case_id;

    public GetChallengeBody(int challenge_case_id) {
        this.challenge_case_id = challenge_case_id;
    }
}
