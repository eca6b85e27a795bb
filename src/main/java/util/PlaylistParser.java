/*
 * Splits the text of an #EXTINF line into its key="value" attributes and its display name,
 * returning both in one map.
 */
package util;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the parts of an M3U playlist's #EXTINF lines.
 */
public class PlaylistParser {

    public static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");

    /** True when the line starts with a byte-order mark. */
    public boolean startsWithBom(String line) {
        return line.startsWith("\uFEFF");
    }

    /**
     * The key="value" attributes of the text after "#EXTINF:", and the display name after the
     * first comma outside quotes under "title".
     */
    public HashMap<String, String> parseAttributes(String extinf) {
        HashMap<String, String> attributes = new HashMap<>();
        int comma = -1;
        boolean quoted = false;
        // The loop stops at the first comma outside quotes, so the comma in group-title="News,
        // Sport" is passed over because quoted is true there.
        for (int i = 0; i < extinf.length() && comma < 0; i++) {
            char c = extinf.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                comma = i;
            }
        }
        // Only the text before the comma is matched, so a key="value" inside the display name is
        // not read as an attribute. With no comma, or an unclosed quote, the whole text is matched
        // and no title is added.
        Matcher matcher = ATTRIBUTE.matcher(comma < 0 ? extinf : extinf.substring(0, comma));
        while (matcher.find()) {
            attributes.put(matcher.group(1), matcher.group(2));
        }
        if (comma >= 0) {
            // This is stored after the attributes, so it replaces any attribute that is also named
            // title.
            attributes.put("title", extinf.substring(comma + 1).trim());
        }
        return attributes;
    }
}
