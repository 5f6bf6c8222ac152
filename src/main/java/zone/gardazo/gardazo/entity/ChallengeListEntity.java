package zone.gardazo.gardazo.entity;

import java.util.List;

/**
 * A page of challenge cases; each case carries the cursor of the page after it.
 */
public class ChallengeListEntity {
    private List<ChallengeCase> challenge_cases;

    public List<ChallengeCase> getChallenge_cases() {
        return challenge_cases;
    }

    public static class ChallengeCase {
        private int id;
        private String title;
        private String description;
        private String cursor;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCursor() {
            return cursor;
        }
    }
}
