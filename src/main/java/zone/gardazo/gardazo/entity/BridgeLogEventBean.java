/*
 * Holds a log event: an event id plus its parameters. Each parameter is a map of strings.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;
import java.util.Map;

public class BridgeLogEventBean {
    private String eventId;
    /**
     * Each list element is a plain string map, not a Parameter object.
     */
    private List<Map<String,String>> parameter;

    public String getEventId() {
        return eventId;
    }

    public List<Map<String, String>> getParameter() {
        return parameter;
    }



    /**
     * A single key and value pair, with both read as strings.
     */
    public static class Parameter {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }


}
