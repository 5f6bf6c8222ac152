/*
 * Holds one page of wishes next to totals of incomplete and complete wishes. The totals sit beside
 * the paged list and are not computed from it. Each Wish keeps its author id, timestamps, a cursor
 * string, content and an int state behind getters and setters.
 */
package zone.gardazo.gardazo.entity;

public class WishListEntity {

    public Total total;
    public PaginateBean<Wish> list;

    public static class Total {

        /**
         * Two counts filled as given; nothing here keeps them in step with the number of items in
         * the list.
         */
        public int not_complete;
        public int is_complete;
    }

    public static class Wish {


        /**
         * Boxed Long, so a missing completion time stays null, unlike created_at, whose primitive
         * long falls back to 0.
         */
        private Long complete_at;
        private int create_uid;
        private long created_at;
        /**
         * Kept as an opaque string; this class neither reads nor builds it.
         */
        private String cursor;
        private int id;
        private String content;
        private int state;

        public Long getComplete_at() {
            return complete_at;
        }

        public int getCreate_uid() {
            return create_uid;
        }

        public long getCreated_at() {
            return created_at;
        }

        public String getCursor() {
            return cursor;
        }

        public int getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public void setComplete_at(Long complete_at) {
            this.complete_at = complete_at;
        }

        public void setCreate_uid(int create_uid) {
            this.create_uid = create_uid;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setCursor(String cursor) {
            this.cursor = cursor;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

}
