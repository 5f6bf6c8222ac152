package scan;

/** A recognised code: type 1 an invite code, type 2 a shared diary id. */
public class ParseResult {
    public final int type;
    public final String value;

    public ParseResult(int type, String value) {
        this.type = type;
        this.value = value;
    }
}
