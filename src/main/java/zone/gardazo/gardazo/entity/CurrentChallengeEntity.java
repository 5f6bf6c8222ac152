/*
 * Holds the list of current challenges and a completed-challenge count, both with getters and
 * setters. The count is a separate int and is not derived from the list, so the two can disagree.
 * The list stays null until it is set.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class CurrentChallengeEntity {

    private int completed_challenges_count;
    private List<CurrentChallengeBean> challenges;


    public List<CurrentChallengeBean> getChallenges() {
        return challenges;
    }

    public int getCompleted_challenges_count() {
        return completed_challenges_count;
    }

    public void setChallenges(List<CurrentChallengeBean> challenges) {
        this.challenges = challenges;
    }

    public void setCompleted_challenges_count(int completed_challenges_count) {
        this.completed_challenges_count = completed_challenges_count;
    }

}
