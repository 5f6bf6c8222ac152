package zone.gardazo.gardazo.entity;

public class ClearUnreadMessageBody {
    private int type;

    public ClearUnreadMessageBody(int type) {
        this.type = type;
    }
}
