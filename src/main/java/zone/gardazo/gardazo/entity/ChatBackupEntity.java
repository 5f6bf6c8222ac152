/*
 * Wraps a paginated list of chat backups. Each Data entry gives creation, start and end times, a
 * message count, a resource url and a cursor.
 */
package zone.gardazo.gardazo.entity;

public class ChatBackupEntity {

    /**
     * With Gson mapping by field name, the JSON key is secret_chat_backups_paginate, even though
     * the getter drops "_paginate".
     */
    private PaginateBean<Data> secret_chat_backups_paginate;

    public PaginateBean<Data> getSecret_chat_backups() {
        return secret_chat_backups_paginate;
    }

    public static class Data{

        private long created_at;
        private String cursor;
        private long ended_at;
        private int messages_count;
        private String resource_url;
        private long started_at;

        public long getCreated_at() {
            return created_at;
        }


        public String getCursor() {
            return cursor;
        }

        /**
         * The cursor is the only Data field that can be changed after parsing.
         */
        public void setCursor(String cursor) {
            this.cursor = cursor;
        }

        public long getEnded_at() {
            return ended_at;
        }

        public int getMessages_count() {
            return messages_count;
        }

        public String getResource_url() {
            return resource_url;
        }

        public long getStarted_at() {
            return started_at;
        }
    }
}
