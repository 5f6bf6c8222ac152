package scan;

/** Reads a scanned text; null when it is not a code of this app. */
public interface ResultParser {
    ParseResult parse(String text);
}
