/*
 * Wraps a list of reminder messages in which each Remind carries a module string and an untyped
 * data payload. The module string selects one of six known kinds. Five typed getters convert data
 * into the matching class only when the module matches, then cache the result in a field.
 * getContentText, getFromText and getFromIcon branch on the same module checks and fall back to an
 * upgrade prompt, an unknown-source label and a default icon. Reminds compare equal by id alone.
 */
package zone.gardazo.gardazo.entity;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

public class RemindListEntity {
    /**
     * A single Gson instance is shared by every Remind for the toJson/fromJson round trip in the
     * typed getters; a Gson instance can be used from several threads.
     */
    private static Gson gson = new Gson();

    /**
     * Null when the payload has no list; the getter returns this same list, not a copy.
     */
    private List<Remind> message_reminds;

    public List<Remind> getMessage_reminds() {
        return message_reminds;
    }


    /**
     * One reminder. The five private fields after data are not part of the sample payload: they
     * are caches that the typed getters fill.
     */
    public static class Remind {
        /**
         * action : update_shared
         * alert : 我将“经期”提醒推送给你啦~
         * cursor : GwrvwC3upisIH
         * receiver_id : 41
         * sender_id : 40
         * id : 53de812472f62a8fbf6d2a3d25d26477
         * created_at : 1562655262
         * module : period
         * module_id : 9
         * data : ""
         */

        private String action;
        private String alert;
        private String cursor;
        /**
         * receiver_id is a String while sender_id is an int, so convert one side before comparing
         * the two.
         */
        private String receiver_id;
        private int sender_id;
        private String id;
        /**
         * Boxed so that a missing value stays null; getCreated_at turns null into 0.
         */
        private Long created_at;
        private String module;
        private int module_id;
        /**
         * Untyped payload whose shape depends on module. After Gson mapping it holds a generic
         * form such as a map, list, string or number, which is why the typed getters re-parse it.
         */
        private Object data;

        /**
         * Cache for getMens; stays null until a period-module payload parses successfully.
         */
        private MensRecordEntity.Period mens;

        private Anniversary anniversary;

        private Target target;

        private Challenge challenge;

        /**
         * Cache for getBacklog. As with the other four caches, once it is non-null its getter
         * never replaces it.
         */
        private BacklogPushBean backlog;

        public String getAction() {
            return action;
        }

        public String getAlert() {
            return alert;
        }

        /**
         * Unsupported modules (see isNotSupport) show a fixed prompt asking the user to upgrade
         * instead of the alert. Supported modules show alert unchanged, which may be null.
         */
        public String getContentText(){
            if (isNotSupport()) {
                return "请升级至最新版本查看哦~";
            }
            return alert;
        }
        public String getCursor() {
            return cursor;
        }

        public String getReceiver_id() {
            return receiver_id;
        }


        public int getSender_id() {
            return sender_id;
        }


        public String getId() {
            return id;
        }


        /**
         * Scales the stored value by 1000, e.g. 1562655262 becomes 1562655262000, the usual step
         * from seconds to milliseconds. A null value returns 0 instead.
         */
        public Long getCreated_at() {
            if (created_at != null) return created_at * 1000;
            return 0L;
        }

        public String getModule() {
            return module;
        }


        public int getModule_id() {
            return module_id;
        }

        public Object getData() {
            return data;
        }

        /**
         * Lazily turns data into a Period, but only when data is non-null and module is "period".
         * The result is kept in mens, so later calls skip parsing even if data or module change
         * afterwards. If parsing throws, for example because data is a JSON string rather than an
         * object, the stack trace is printed and null is returned. Because mens then stays null,
         * the next call tries again.
         */
        @Nullable
        public MensRecordEntity.Period getMens() {
            if (mens == null) {
                try {
                    if (data != null && isMensModule()) {
                        // Round trip through JSON text because data holds a generic structure, not
                        // a Period; re-serializing lets Gson map it onto the typed class.
                        String s = gson.toJson(data);
                        mens = gson.fromJson(s, MensRecordEntity.Period.class);
                    }
                } catch (Exception e) {
                    // Every Exception is swallowed here, so callers only see null and must handle
                    // it, as the @Nullable annotation signals.
                    e.printStackTrace();
                }
            }
            return mens;
        }

        public boolean isMensModule() {
            return "period".equals(module);
        }

        /**
         * Same lazy, cached round trip as getMens, for module "anniversary" into the inner
         * Anniversary class.
         */
        @Nullable
        public Anniversary getAnniversary() {
            if (anniversary == null) {
                try {
                    if (data != null && isAnniversaryModule()) {
                        String s = gson.toJson(data);
                        anniversary = gson.fromJson(s, Anniversary.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return anniversary;
        }

        public boolean isAnniversaryModule() {
            return "anniversary".equals(module);
        }


        /**
         * Same lazy round trip, for module "small_goal" into Target.
         */
        @Nullable
        public Target getTarget() {
            if (target == null) {
                try {
                    if (data != null && isTargetModule()) {
                        String s = gson.toJson(data);
                        target = gson.fromJson(s, Target.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return target;
        }

        public boolean isTargetModule() {
            return "small_goal".equals(module);
        }


        /**
         * Same lazy round trip, for module "challenge" into Challenge.
         */
        @Nullable
        public Challenge getChallenge() {
            if (challenge == null) {
                try {
                    if (data != null && isChallengeModule()) {
                        String s = gson.toJson(data);
                        challenge = gson.fromJson(s, Challenge.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return challenge;
        }

        public boolean isChallengeModule() {
            return "challenge".equals(module);
        }

        public boolean isBacklogModule() {
            return "calendar_task".equals(module);
        }

        /**
         * Same lazy round trip, for module "calendar_task" into BacklogPushBean.
         */
        @Nullable
        public BacklogPushBean getBacklog() {
            if (backlog == null) {
                try {
                    if (data != null && isBacklogModule()) {
                        String s = gson.toJson(data);
                        backlog = gson.fromJson(s, BacklogPushBean.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return backlog;
        }

        /**
         * "secret_chat" counts as a known kind for the label and icon, but it has no typed getter,
         * so its data is reachable only through getData.
         */
        public boolean isGuardModule() {
            return "secret_chat".equals(module);
        }

        /**
         * True when module matches none of the six kinds, and that includes a null module.
         * getFromText and getFromIcon repeat the same six checks, so adding a new kind means
         * changing all three methods.
         */
        public boolean isNotSupport() {
            return !isMensModule() && !isAnniversaryModule()
                    && !isTargetModule() && !isChallengeModule()
                    && !isBacklogModule() && !isGuardModule();
        }

        /**
         * Identity is the id alone: two Reminds with the same id are equal whatever their other
         * fields, so a set or map keeps only one of them. Two null ids also count as equal, and
         * both hash to 31.
         */
        @Override
        public int hashCode() {
            return Objects.hash(id);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            // Uses getClass rather than instanceof, so an instance of a subclass never equals a
            // plain Remind.
            if (obj == null || getClass() != obj.getClass()) return false;
            Remind remind = (Remind) obj;
            return Objects.equals(id, remind.id);
        }

        /**
         * Returns advance_push_day as text, e.g. 1 becomes "1". It returns an empty string when no
         * Anniversary can be parsed, which includes every non-anniversary module. The second
         * getAnniversary call reads the cache.
         */
        public String getAnniversaryDistanceDays() {
            if (getAnniversary() != null) {
                return "" + getAnniversary().advance_push_day;
            }
            return "";
        }

        /**
         * Each check compares module with a different constant, so at most one branch matches. For
         * example, module "small_goal" gives "来自 小目标 的提醒". An unknown module gets the fixed
         * unknown-source label.
         */
        public String getFromText() {
            String text = null;
            if (isMensModule()) {
                text = "经期记录";
            } else if (isAnniversaryModule()) {
                text = "纪念日";
            } else if (isTargetModule()) {
                text = "小目标";
            } else if (isChallengeModule()) {
                text = "情侣挑战";
            } else if (isBacklogModule()) {
                text = "待办";
            } else if (isGuardModule()) {
                text = "蜜聊";
            }
            if (text != null) {
                return String.format("来自 %s 的提醒", text);
            }
            return "未知消息提醒";
        }

        /**
         * Drawable resource id per module, checked in the same order as getFromText; anything else
         * gets the final fallback id. The return type is a boxed Integer, but every path returns a
         * literal, so it is never null.
         */
        @DrawableRes
        public Integer getFromIcon() {
            if (isMensModule()) {
                return 2131231436;
            } else if (isAnniversaryModule()) {
                return 2131231433;
            } else if (isTargetModule()) {
                return 2131231439;
            } else if (isChallengeModule()) {
                return 2131231435;
            } else if (isBacklogModule()) {
                return 2131231493;
            } else if (isGuardModule()) {
                return 2131231738;
            }
            return 2131231657;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setAlert(String alert) {
            this.alert = alert;
        }

        public void setCursor(String cursor) {
            this.cursor = cursor;
        }

        public void setReceiver_id(String receiver_id) {
            this.receiver_id = receiver_id;
        }

        public void setSender_id(int sender_id) {
            this.sender_id = sender_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCreated_at(Long created_at) {
            this.created_at = created_at;
        }

        /**
         * Changing module does not clear a cache that is already filled, so set module and data
         * before the first typed getter call.
         */
        public void setModule(String module) {
            this.module = module;
        }

        public void setModule_id(int module_id) {
            this.module_id = module_id;
        }

        /**
         * The typed getters parse data at most until their cache is filled; a new value set here
         * is ignored by any getter that has already cached a result.
         */
        public void setData(Object data) {
            this.data = data;
        }


        /**
         * An inner, non-static class, so each instance belongs to an enclosing Remind.
         * getAnniversary builds it from data.
         */
        public class Anniversary {

            /**
             * status : 1
             * space_id : 14
             * date : 1593014400
             * date_type : 1
             * method : 1
             * id : 13
             * create_uid : 43
             * advance_push_day : 1
             * title : dsg
             * update_uid : 43
             */

            private int status;
            private int space_id;
            /**
             * getDate returns this raw long without the scaling that getCreated_at applies.
             */
            private long date;
            private int date_type;
            private int method;
            private int id;
            private int create_uid;
            /**
             * Read by getAnniversaryDistanceDays to build its text.
             */
            private int advance_push_day;
            private String title;
            private int update_uid;

            public int getStatus() {
                return status;
            }


            public int getSpace_id() {
                return space_id;
            }


            public long getDate() {
                return date;
            }


            public int getDate_type() {
                return date_type;
            }


            public int getMethod() {
                return method;
            }


            public int getId() {
                return id;
            }


            public int getCreate_uid() {
                return create_uid;
            }


            public int getAdvance_push_day() {
                return advance_push_day;
            }


            public String getTitle() {
                return title;
            }


            public int getUpdate_uid() {
                return update_uid;
            }


            public void setStatus(int status) {
                this.status = status;
            }

            public void setSpace_id(int space_id) {
                this.space_id = space_id;
            }

            public void setDate(long date) {
                this.date = date;
            }

            public void setDate_type(int date_type) {
                this.date_type = date_type;
            }

            public void setMethod(int method) {
                this.method = method;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCreate_uid(int create_uid) {
                this.create_uid = create_uid;
            }

            public void setAdvance_push_day(int advance_push_day) {
                this.advance_push_day = advance_push_day;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdate_uid(int update_uid) {
                this.update_uid = update_uid;
            }
        }


        /**
         * Static nested class for "small_goal" payloads. Besides the sample fields it holds
         * status, join_at and cursor, which the sample does not show; any field absent from data
         * keeps its default value of 0 or null.
         */
        public static class Target {


            /**
             * cycle_unit : 2
             * cycle_particle : []
             * space_id : 34
             * title : 1
             * start_date : 1601395200
             * create_uid : 105
             * invite_state : 1
             * remind_time : 00:00
             * id : 11
             * end_date : 1601740800
             */

            private int cycle_unit;
            private int space_id;
            private String title;
            private long start_date;
            private int create_uid;
            private int invite_state;
            private String remind_time;
            private int id;
            private long end_date;
            private int status;

            /**
             * Boxed, so a missing value stays null instead of 0.
             */
            private Long join_at ;

            /**
             * Separate from Remind's own cursor field; the two are not linked.
             */
            private String cursor;

            private List<String> cycle_particle;

            public int getCycle_unit() {
                return cycle_unit;
            }


            public int getSpace_id() {
                return space_id;
            }


            public String getTitle() {
                return title;
            }


            public long getStart_date() {
                return start_date;
            }


            public int getCreate_uid() {
                return create_uid;
            }


            public int getInvite_state() {
                return invite_state;
            }


            public String getRemind_time() {
                return remind_time;
            }


            public int getId() {
                return id;
            }


            public long getEnd_date() {
                return end_date;
            }

            public String getCursor() {
                return cursor;
            }

            public List<String> getCycle_particle() {
                return cycle_particle;
            }

            public int getStatus() {
                return status;
            }

            public Long getJoin_at() {
                return join_at;
            }

            public void setCycle_unit(int cycle_unit) {
                this.cycle_unit = cycle_unit;
            }

            public void setSpace_id(int space_id) {
                this.space_id = space_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setStart_date(long start_date) {
                this.start_date = start_date;
            }

            public void setCreate_uid(int create_uid) {
                this.create_uid = create_uid;
            }

            public void setInvite_state(int invite_state) {
                this.invite_state = invite_state;
            }

            public void setRemind_time(String remind_time) {
                this.remind_time = remind_time;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setEnd_date(long end_date) {
                this.end_date = end_date;
            }

            public void setCursor(String cursor) {
                this.cursor = cursor;
            }

            public void setCycle_particle(List<String> cycle_particle) {
                this.cycle_particle = cycle_particle;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setJoin_at(Long join_at) {
                this.join_at = join_at;
            }
        }



        /**
         * Static nested class for "challenge" payloads. photo is a nested ResourcesBean, and
         * localPhotoPath is not part of the sample payload; it is set through its setter.
         */
        public static class Challenge {

            /**
             * id : 1
             * space_id : 19
             * sub_title :
             * title : 测试发文字
             * location :
             * expired_date : 1634047546
             * lng : 105.5845725
             * create_uid : 48
             * summary :
             * freed_date : 1632233147
             * common_id : 3
             * state : 3
             * lat : 29.534487999999997
             * complete_at : 0
             */

            private int id;
            private int space_id;
            private ResourcesBean photo;
            private String sub_title;
            private String title;
            private String location;
            private long expired_date;
            // 经度
            private double lng;
            private int create_uid;
            private String summary;
            private long freed_date;
            private int common_id;
            private int state;

            /**
             * Paired with lng; both are doubles that read 0.0 when absent.
             */
            private double lat;

            private long complete_at;


            /**
             * Not in the payload sample, so parsed data leaves it null until setLocalPhotoPath is
             * called.
             */
            private String localPhotoPath;

            public int getId() {
                return id;
            }


            public int getSpace_id() {
                return space_id;
            }


            public ResourcesBean getPhoto() {
                return photo;
            }


            public String getSub_title() {
                return sub_title;
            }


            public String getTitle() {
                return title;
            }


            public String getLocation() {
                return location;
            }


            public long getExpired_date() {
                return expired_date;
            }


            public double getLng() {
                return lng;
            }


            public int getCreate_uid() {
                return create_uid;
            }


            public String getSummary() {
                return summary;
            }


            public long getFreed_date() {
                return freed_date;
            }


            public int getCommon_id() {
                return common_id;
            }


            public int getState() {
                return state;
            }


            public double getLat() {
                return lat;
            }


            public long getComplete_at() {
                return complete_at;
            }


            public String getLocalPhotoPath() {
                return localPhotoPath;
            }


            public void setId(int id) {
                this.id = id;
            }

            public void setSpace_id(int space_id) {
                this.space_id = space_id;
            }

            public void setPhoto(ResourcesBean photo) {
                this.photo = photo;
            }

            public void setSub_title(String sub_title) {
                this.sub_title = sub_title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setExpired_date(long expired_date) {
                this.expired_date = expired_date;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public void setCreate_uid(int create_uid) {
                this.create_uid = create_uid;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setFreed_date(long freed_date) {
                this.freed_date = freed_date;
            }

            public void setCommon_id(int common_id) {
                this.common_id = common_id;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setComplete_at(long complete_at) {
                this.complete_at = complete_at;
            }

            public void setLocalPhotoPath(String localPhotoPath) {
                this.localPhotoPath = localPhotoPath;
            }
        }
    }
}
