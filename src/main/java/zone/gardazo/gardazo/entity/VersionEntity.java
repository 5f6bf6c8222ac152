/*
 * Holds a parsed configuration response: version strings, a status code, a text description, and
 * nested groups of links, ad entries and store entries. About maps many snake_case or hyphenated
 * JSON keys onto differently named public fields through Gson's SerializedName. The top-level
 * fields and Urls carry no annotation, so their own names are the keys. Most data is read-only
 * through getters; only description, the two Urls members and the Pages links have setters.
 */
package zone.gardazo.gardazo.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VersionEntity {

    private About about;
    /**
     * Version values stay strings, so any ordering or comparison between latest, lowest and patch
     * is left to callers.
     */
    private String latest;
    private String lowest;
    private String patch;
    /**
     * Primitive, so a response without this key leaves it 0 rather than null.
     */
    private int status;
    private String description;
    private Urls urls;
    /**
     * Both lists stay null, not empty, when their key is absent, so callers must check before
     * iterating.
     */
    private List<Ad> ads;
    private List<Stores> stores;

    public About getAbout() {
        return about;
    }

    public List<Ad> getAds() {
        return ads;
    }

    public String getDescription() {
        return description;
    }

    public String getLatest() {
        return latest;
    }

    public String getLowest() {
        return lowest;
    }

    public String getPatch() {
        return patch;
    }

    public int getStatus() {
        return status;
    }

    public List<Stores> getStores() {
        return stores;
    }

    public Urls getUrls() {
        return urls;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public static class About {

        /**
         * Each annotation names the JSON key the field is filled from, so the Java name can change
         * freely but editing the string breaks the mapping.
         */
        @SerializedName("private")
        public String privacyPolicy;
        @SerializedName("contract")
        public String userAgreement;
        @SerializedName("sweetness_rule")
        public String rankingHelp;
        @SerializedName("sweetness_gift_rule")
        public String rankingGiftHelp;
        @SerializedName("space_recovery_regret_record")
        public String recoveryOrder;
        @SerializedName("top_record")
        public String talroLinStickOnTopOrder;
        @SerializedName("tweets_terms")
        public String talroLinTerms;
        @SerializedName("tweets_question")
        public String talroLinHelp;
        @SerializedName("period_record")
        public String menses;
        @SerializedName("pet_death_know")
        public String petReviveHelp;
        @SerializedName("vip_record")
        public String vipOrder;
        @SerializedName("vip_terms")
        public String vipServiceAgreement;
        @SerializedName("vip_auto_terms")
        public String vipRenewalServiceAgreement;
        /**
         * A JSON array of strings, the only list in this group.
         */
        @SerializedName("secret_chat_words")
        public List<String> chatRiskWords;
        @SerializedName("desktop_show_help")
        public String desktopShowHelp;
        /**
         * Nested object, parsed into the IndexButton type below.
         */
        @SerializedName("index_button")
        public IndexButton indexButton;


        @SerializedName("download")
        private String download;
        /**
         * A hyphen cannot appear in a Java name, so this key can only be reached through the
         * annotation.
         */
        @SerializedName("challenge-rule")
        private String challengeRule;
        /**
         * These two have no annotation, so under Gson's default naming the field name itself is
         * the key and renaming them changes what they read.
         */
        private String email;
        private String reminder;

        public String getChallengeRule() {
            return challengeRule;
        }

        public String getDownload() {
            return download;
        }

        public String getEmail() {
            return email;
        }

        public String getReminder() {
            return reminder;
        }
    }

    /**
     * Three link fields read from the index_button object inside About.
     */
    public static class IndexButton {

        @SerializedName("pet_mall")
        public String petMall;
        @SerializedName("lb_mall")
        public String coinMall;
        @SerializedName("love_sign")
        public String loveSign;
    }

    public static class Ad {
        /**
         * No annotations, so the names must match the JSON keys as written, including reward_id;
         * probability is a plain int whose range is not checked here.
         */
        public String reward_id;
        public int probability;
        public String type;
    }

    /**
     * The only nested type marked Serializable; both of its fields are strings, so an instance can
     * be written with Java serialization as a whole.
     */
    public static class Stores implements Serializable {
        public String name;
        public String version;
    }

    public static class Urls {

        private Pages pages;
        /**
         * Filled from a JSON array of strings; it stays null when the key is missing.
         */
        private List<String> releases;

        public Pages getPages() {
            return pages;
        }

        public List<String> getReleases() {
            return releases;
        }

        public void setPages(Pages pages) {
            this.pages = pages;
        }

        public void setReleases(List<String> releases) {
            this.releases = releases;
        }

        public static class Pages {

            private String qq_myapp;
            private String official;
            private String apple_store;

            public String getApple_store() {
                return apple_store;
            }

            public String getOfficial() {
                return official;
            }

            public String getQq_myapp() {
                return qq_myapp;
            }

            public void setApple_store(String apple_store) {
                this.apple_store = apple_store;
            }

            public void setOfficial(String official) {
                this.official = official;
            }

            public void setQq_myapp(String qq_myapp) {
                this.qq_myapp = qq_myapp;
            }
        }
    }
}
