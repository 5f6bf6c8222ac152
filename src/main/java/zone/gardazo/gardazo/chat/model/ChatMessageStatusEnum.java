/*
 * Message lifecycle states, each carrying an int value from 0 (idle) to 5 (fail) in declaration
 * order.
 */
package zone.gardazo.gardazo.chat.model;

public enum ChatMessageStatusEnum {

    idle(0),
    uploading(1),
    uploadFail(2),
    sending(3),
    success(4),
    fail(5);

    private int value;

    ChatMessageStatusEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
