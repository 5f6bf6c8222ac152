/*
 * Read-only response wrapper around a nested event object whose only field is an int id.
 */
package zone.gardazo.gardazo.entity;

public class AddMensesSexualEntity {
    private SexualEvent sexual_event;

    public SexualEvent getSexual_event() {
        return sexual_event;
    }


    public static class SexualEvent {
        private int id;

        public int getId() {
            return id;
        }
    }
}
