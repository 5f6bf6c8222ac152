/*
 * Wraps the one challenge returned after completing it.
 */
package zone.gardazo.gardazo.entity;

public class CompleteChallengeEntity {
    public ChallengeCompleteListEntity.Challenge getChallenge() {
        return challenge;
    }

    private ChallengeCompleteListEntity.Challenge challenge;
}
