package scan;

/** A barcode holds the six-character pairing code itself. */
public class BarcodeDecoder implements ResultParser {
    @Override
    public ParseResult parse(String text) {
        String code = text.trim();
        return code.matches("[A-Za-z0-9]{6}") ? new ParseResult(1, code) : null;
    }
}
