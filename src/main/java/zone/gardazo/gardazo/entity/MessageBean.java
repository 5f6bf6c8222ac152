/*
 * Models one message-center entry and presents it to the conversation list through
 * IMessageCenterConversation. The type field (remind, announcement or system) picks the avatar and
 * fallback title, while module and content_type decide which typed view of the untyped data
 * payload applies. Each typed getter first checks its is*Module test, then converts data through
 * the shared Gson into one of the nested classes and caches the result in its own field. Message
 * timestamps are held in seconds and scaled to milliseconds when read.
 */
package zone.gardazo.gardazo.entity;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

import zone.gardazo.gardazo.R;

/**
 * If Gson fills this class, each field binds to the JSON key with exactly the same name, so
 * renaming a field such as content_type silently stops it from being filled.
 */
public class MessageBean implements IMessageCenterConversation {

    /**
     * Values of the type field, also used by MessageConversationEntity; comparisons call equals on
     * the constant, so a null type matches none of them.
     */
    public static final String TYPE_REMIND = "remind";
    public static final String TYPE_ANNOUNCEMENT = "announcement";
    public static final String TYPE_SYSTEM = "system";

    /**
     * One Gson shared by all instances, which is fine because Gson instances are thread-safe; here
     * it only re-serialises data into typed classes.
     */
    private static Gson gson = new Gson();

    /**
     * Unread count for the conversation, returned by getConversationUnreadCount.
     */
    private int count;
    private String cursor;
    private String type;
    private String content_type;
    private Integer receiver_id;
    private Long viewed_at;
    /**
     * Untyped payload: whatever structure it was filled with, such as the map Gson builds for a
     * JSON object, or a String; the typed getters convert it on demand.
     */
    private Object data;
    private int id;
    private Integer sender_id;
    private String title;
    /**
     * Seconds, not milliseconds; both time getters multiply by 1000.
     */
    private Long created_at;
    private String body;
    private String action;
    private Integer status;
    /**
     * Selects which typed payload getter can return a value; see the is*Module checks.
     */
    private String module;
    private Integer module_id;
    private Integer message_id_last;
    /**
     * Boxed, so getShowTime returns null when it was never set and callers must check before
     * unboxing.
     */
    private Boolean isShowTime;

    /**
     * Parses data only when module is anniversary and caches the result, so later calls skip
     * parsing. A parse failure is printed and swallowed, leaving null, and the next call tries
     * again because the cache is still empty.
     */
    @Nullable
    public zone.gardazo.gardazo.entity.MessageBean.Anniversary getAnniversary() {
        try {
            if (anniversary == null) {
                if (data != null && isAnniversaryModule()) {
                    // Serialising and then deserialising turns the generic map form of data into
                    // an Anniversary with typed fields.
                    String string = gson.toJson(data);
                    anniversary = gson.fromJson(string, zone.gardazo.gardazo.entity.MessageBean.Anniversary.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return anniversary;
    }

    private Anniversary anniversary;

    public boolean isAnnouncementType() {
        return TYPE_ANNOUNCEMENT.equals(type);
    }

    public boolean isRemindType() {
        return TYPE_REMIND.equals(type);
    }

    public boolean isSystemType() {
        return TYPE_SYSTEM.equals(type);
    }

    /**
     * Module checks compare exact strings; calling equals on the literal keeps a null module false
     * instead of throwing.
     */
    public boolean isAnniversaryModule() {
        return "anniversary".equals(module);
    }

    public boolean isDiaryTextModule() {
        return "diary.text".equals(module);
    }

    public boolean isDiaryPhotoModule() {
        return "diary.photo".equals(module);
    }

    public boolean isDiaryVideoModule() {
        return "diary.video".equals(module);
    }

    public boolean isDiaryVoiceModule() {
        return "diary.voice".equals(module);
    }

    /**
     * Album messages use the diary.album module and are parsed by getAlbum; getDiary does not
     * accept this module.
     */
    public boolean isAlbumModule() {
        return "diary.album".equals(module);
    }

    /**
     * Needs the system module and json content, then also parses data to read its type. That parse
     * runs again on every call because getDataType keeps no cache, and short-circuiting means only
     * system json messages reach it.
     */
    public boolean isSystemRecoveryModule() {
        return "system".equals(module) && "json".equals(content_type) && "space_recovery".equals(getDataType());
    }

    /**
     * Leaves out the data type test, so it is also true for recovery messages, and such a payload
     * is accepted by both getRecovery and getSystemMessageJson.
     */
    public boolean isSystemJsonModule() {
        return "system".equals(module) && "json".equals(content_type);
    }

    public boolean isSystemTextModule() {
        return "system".equals(module) && "text".equals(content_type);
    }

    public boolean isTargetModule() {
        return "small_goal".equals(module);
    }

    public boolean isChallengeModule() {
        return "challenge".equals(module);
    }
    public boolean isWishModule() {
        return "wish_bottle".equals(module);
    }
    /**
     * Checks only action, independent of type and module.
     */
    public boolean isDeletedAction() {
        return "deleted".equals(action);
    }


    // Reads the "type" field of the JSON payload, or null if it cannot be parsed
    private String getDataType(){
        try {
            JSONObject jsonObject = new JSONObject(data instanceof String ? (String) data : gson.toJson(data));
            return jsonObject.getString("type");
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return null;
    }
    /**
     * Same lazy, cached pattern as getAnniversary, gated on the diary.album module.
     */
    @Nullable
    public AlbumBean getAlbum() {
        try {
            if(album == null){
                if (data != null && isAlbumModule()) {
                    String string = gson.toJson(data);
                    album = gson.fromJson(string, AlbumBean.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return album;
    }

    private AlbumBean album;

    private Recovery recovery;

    /**
     * Relies on parseData, which does not catch, so any Gson exception is caught here and the
     * method returns null. Until a value is cached, the gate costs one JSON parse per call.
     */
    @Nullable
    public Recovery getRecovery() {
        try {
            if (recovery == null) {
                if (data != null && isSystemRecoveryModule()) {
                    recovery = parseData(Recovery.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return recovery;
    }

    private SystemMessageJson systemMessageJson;

    /**
     * Shares its gate with recovery payloads; the cached value is kept separately from recovery.
     */
    @Nullable
    public SystemMessageJson getSystemMessageJson() {
        try {
            if (systemMessageJson == null) {
                if (data != null && isSystemJsonModule()) {
                    systemMessageJson = parseData(SystemMessageJson.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return systemMessageJson;
    }

    /**
     * Accepts any of the four diary media modules (text, photo, voice, video), and all of them map
     * into the same Diary class.
     */
    @Nullable
    public Diary getDiary() {
        try {
            if (diary == null) {
                if (data != null && (isDiaryTextModule() || isDiaryPhotoModule() || isDiaryVoiceModule() || isDiaryVideoModule())) {
                    String string = gson.toJson(data);
                    diary = gson.fromJson(string, Diary.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diary;
    }

    private Diary diary;

    /**
     * Payload of small_goal messages, parsed and cached like the other typed getters.
     */
    @Nullable
    public Target getTarget() {
        try {
            if (target == null) {
                if (data != null && (isTargetModule())) {
                    String string = gson.toJson(data);
                    target = gson.fromJson(string, Target.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }

    private Target target;

    /**
     * Gated on the challenge module; the result is cached once parsing succeeds.
     */
    @Nullable
    public Challenge getChallenge() {
        try {
            if (challenge == null) {
                if (data != null && (isChallengeModule())) {
                    String string = gson.toJson(data);
                    challenge = gson.fromJson(string, Challenge.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return challenge;
    }

    private Challenge challenge;

    /**
     * Gated on the wish_bottle module and parsed into WishListEntity.Wish.
     */
    @Nullable
    public WishListEntity.Wish getWish() {
        try {
            if (wish == null) {
                if (data != null && (isWishModule())) {
                    String string = gson.toJson(data);
                    wish = gson.fromJson(string, WishListEntity.Wish.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wish;
    }

    private WishListEntity.Wish wish;

    /**
     * Converts data to any class with a JSON round trip through the shared Gson. Unlike the typed
     * getters it does not check the module, cache or catch: a payload that does not match throws a
     * Gson exception, and a null data gives null because it serialises to the text null.
     */
    public <T> T parseData(Class<T> c) {
        Gson gson = MessageBean.gson;
        return gson.fromJson(gson.toJson(data), c);
    }

    public String getAction() {
        return action;
    }

    public String getContent_type() {
        return content_type;
    }

    public int getCount() {
        return count;
    }

    // Seconds from the server converted to milliseconds
    public Long getCreated_at() {
        // Falls back to 0 when no time is present, whereas getConversationTime returns null in the
        // same state.
        if (created_at != null) {
            // Example: 1500 seconds becomes 1500000 milliseconds.
            return created_at * 1000;
        }
        return (long) 0;
    }

    public String getCursor() {
        return cursor;
    }

    public Object getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public Integer getMessage_id_last() {
        return message_id_last;
    }

    public String getModule() {
        return module;
    }

    public Integer getModule_id() {
        return module_id;
    }

    public Integer getReceiver_id() {
        return receiver_id;
    }

    public Integer getSender_id() {
        return sender_id;
    }

    /**
     * May return null; see the field.
     */
    public Boolean getShowTime() {
        return isShowTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Long getViewed_at() {
        return viewed_at;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    /**
     * Does not clear the cached typed objects, so a getter that has already cached a value keeps
     * returning it after data changes.
     */
    public void setData(Object data) {
        this.data = data;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage_id_last(Integer message_id_last) {
        this.message_id_last = message_id_last;
    }

    /**
     * The is*Module checks see the new value at once, but payloads that are already cached stay as
     * they are.
     */
    public void setModule(String module) {
        this.module = module;
    }

    public void setModule_id(Integer module_id) {
        this.module_id = module_id;
    }

    public void setReceiver_id(Integer receiver_id) {
        this.receiver_id = receiver_id;
    }

    public void setSender_id(Integer sender_id) {
        this.sender_id = sender_id;
    }

    public void setShowTime(Boolean showTime) {
        isShowTime = showTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setViewed_at(Long viewed_at) {
        this.viewed_at = viewed_at;
    }

    /**
     * Returns a mipmap resource id boxed as Integer. The system type, and any null or unknown
     * type, share the system icon, so only remind and announcement get their own images.
     */
    @Override
    public Object getConversationAvatar() {
        if (isSystemType()) {
            return R.mipmap.ic_message_system_small2;
        } else if (isRemindType()) {
            return R.mipmap.ic_message_affective_small2;
        } else if (isAnnouncementType()) {
            return R.mipmap.ic_message_announcement_small2;
        }
        return R.mipmap.ic_message_system_small2;
    }

    @Override
    public String getConversationContent() {
        // Uses a fixed placeholder text only when body is null; an empty body is returned
        // unchanged.
        return body == null ? "暂无消息" : body;
    }

    // Seconds from the server converted to milliseconds; null stays null
    @Override
    public Long getConversationTime() {
        Long create_at = created_at;
        if (create_at != null) {
            // The boxed Long is unboxed, multiplied and reboxed into the local, so created_at
            // itself stays in seconds.
            create_at *= 1000;
        }
        return create_at;
    }

    @Override
    public String getConversationTitle() {
        // Only a null title is replaced: system and announcement types get fixed titles, while
        // remind and other types still return null.
        if (title == null) {
            if (isSystemType()) {
                return "系统消息";
            } else if (isAnnouncementType()) {
                return "公告";
            }
        }
        return title;
    }

    @Override
    public String getConversationType() {
        return type;
    }

    @Override
    public int getConversationUnreadCount() {
        return count;
    }

    /**
     * Shape of a diary payload. Boxed fields stay null when a key is missing, and created_at and
     * public_at are Integer here, not Long as on the message.
     */
    public static class Diary {

        private Integer album_id;
        private String client_id;
        private Integer create_uid;
        private Integer created_at;
        private Integer id;
        private Double lat;
        private Double lng;
        private String location;
        private Integer public_at;
        private Integer space_id;
        private Integer status;
        private String summary;
        private String type;
        /**
         * Media attached to the diary; null if the payload has no resources key.
         */
        private List<ResourcesBean> resources;

        public Integer getAlbum_id() {
            return album_id;
        }

        public void setAlbum_id(Integer album_id) {
            this.album_id = album_id;
        }

        public String getClient_id() {
            return client_id;
        }

        public void setClient_id(String client_id) {
            this.client_id = client_id;
        }

        public Integer getCreate_uid() {
            return create_uid;
        }

        public void setCreate_uid(Integer create_uid) {
            this.create_uid = create_uid;
        }

        public Integer getCreated_at() {
            return created_at;
        }

        public void setCreated_at(Integer created_at) {
            this.created_at = created_at;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public Double getLng() {
            return lng;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public Integer getPublic_at() {
            return public_at;
        }

        public void setPublic_at(Integer public_at) {
            this.public_at = public_at;
        }

        public Integer getSpace_id() {
            return space_id;
        }

        public void setSpace_id(Integer space_id) {
            this.space_id = space_id;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<ResourcesBean> getResources() {
            return resources;
        }

        public void setResources(List<ResourcesBean> resources) {
            this.resources = resources;
        }

    }


    /**
     * All numeric fields are primitive, so a missing key reads as 0 and cannot be told apart from
     * a real 0.
     */
    public static class Anniversary {

        private int create_uid;
        private int date_type;
        private int id;
        private int space_id;
        private int status;
        private String title;
        private int update_uid;

        public int getCreate_uid() {
            return create_uid;
        }

        public void setCreate_uid(int create_uid) {
            this.create_uid = create_uid;
        }

        public int getDate_type() {
            return date_type;
        }

        public void setDate_type(int date_type) {
            this.date_type = date_type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSpace_id() {
            return space_id;
        }

        public void setSpace_id(int space_id) {
            this.space_id = space_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUpdate_uid() {
            return update_uid;
        }

        public void setUpdate_uid(int update_uid) {
            this.update_uid = update_uid;
        }
    }


    /**
     * Has getters only; instances come from parseData in getRecovery. It has the same
     * type-plus-texts shape as SystemMessageJson, without the per-text url.
     */
    public static class Recovery {

        private String type;
        private List<Text> texts;

        public String getType() {
            return type;
        }

        public List<Text> getTexts() {
            return texts;
        }

        public static class Text {

            private String content;
            private String type;

            public String getContent() {
                return content;
            }

            public String getType() {
                return type;
            }
        }
    }

    /**
     * Payload of small_goal messages. join_at alone is boxed and can be null, while the other
     * numbers fall back to 0 when missing.
     */
    public static class Target {

        private int create_uid;
        private String cursor;
        private int cycle_unit;
        private long end_date;
        private int id;
        private int invite_state;
        private Long join_at;
        private String remind_time;
        private int space_id;
        private long start_date;
        private int status;
        private String title;
        private List<String> cycle_particle;

        public int getCreate_uid() {
            return create_uid;
        }

        public void setCreate_uid(int create_uid) {
            this.create_uid = create_uid;
        }

        public String getCursor() {
            return cursor;
        }

        public void setCursor(String cursor) {
            this.cursor = cursor;
        }

        public int getCycle_unit() {
            return cycle_unit;
        }

        public void setCycle_unit(int cycle_unit) {
            this.cycle_unit = cycle_unit;
        }

        public long getEnd_date() {
            return end_date;
        }

        public void setEnd_date(long end_date) {
            this.end_date = end_date;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getInvite_state() {
            return invite_state;
        }

        public void setInvite_state(int invite_state) {
            this.invite_state = invite_state;
        }

        public Long getJoin_at() {
            return join_at;
        }

        public void setJoin_at(Long join_at) {
            this.join_at = join_at;
        }

        public String getRemind_time() {
            return remind_time;
        }

        public void setRemind_time(String remind_time) {
            this.remind_time = remind_time;
        }

        public int getSpace_id() {
            return space_id;
        }

        public void setSpace_id(int space_id) {
            this.space_id = space_id;
        }

        public long getStart_date() {
            return start_date;
        }

        public void setStart_date(long start_date) {
            this.start_date = start_date;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getCycle_particle() {
            return cycle_particle;
        }

        public void setCycle_particle(List<String> cycle_particle) {
            this.cycle_particle = cycle_particle;
        }

    }


    /**
     * Read-only; complete_at is declared after the first getter but is an ordinary field, filled
     * like the rest.
     */
    public static class Challenge {

        private int id;
        private int state;
        private String title;
        private String sub_title;

        public String getSub_title() {
            return sub_title;
        }

        private long complete_at;

        public int getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public long getComplete_at() {
            return complete_at;
        }
    }


    /**
     * Fields are public and read directly, with no getters; each text also carries a url.
     */
    public static class SystemMessageJson {

        public String type;
        public List<Text> texts;

        public static class Text {

            public String type;
            public String content;
            public String url;
        }
    }

}
