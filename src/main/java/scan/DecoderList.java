package scan;

import java.util.ArrayList;
import java.util.List;

/** The decoders the scan page enabled, asked in turn; the first that recognises the text wins. */
public class DecoderList implements ResultParser {
    private final List<ResultParser> decoders = new ArrayList<>();

    public void add(ResultParser decoder) {
        decoders.add(decoder);
    }

    @Override
    public ParseResult parse(String text) {
        for (ResultParser d : decoders) {
            ParseResult r = text == null ? null : d.parse(text);
            if (r != null) return r;
        }
        return null;
    }
}
