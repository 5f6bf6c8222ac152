package scan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** QR codes hold a link: ".../invite/<code>" to pair, ".../diary/<id>" for a shared diary. */
public class QrDecoder implements ResultParser {
    private static final Pattern LINK = Pattern.compile("/(invite|diary)/([A-Za-z0-9]+)/?$");

    @Override
    public ParseResult parse(String text) {
        Matcher m = LINK.matcher(text.trim());
        if (!m.find()) return null;
        return new ParseResult("invite".equals(m.group(1)) ? 1 : 2, m.group(2));
    }
}
