/*
 * String-keyed bag of values backed by a HashMap, with getters that substitute defaults for
 * missing keys.
 */
package sdk.roundtable.util;

import java.util.HashMap;
import java.util.Map;

public class Params {
    private Map<String, Object> maps = new HashMap<>();

    public Params() {
    }

    /**
     * Merges into the existing entries rather than replacing them. A key already present takes the
     * incoming value, and null input is ignored.
     */
    public void setParams(Map<String, Object> params) {
        if (params != null) {
            convertMaps(params);
        }
    }

    public void setParams(Params params) {
        if (params != null) {
            convertMaps(params.getMaps());
        }
    }

    public void put(String key, Object value) {
        maps.put(key, value);
    }

    public Object get(String key) {
        if (maps == null) {
            return "";
        }

        return (maps.get(key) == null) ? "" : maps.get(key);
    }

    public String getString(String key) {
        return (maps.get(key) == null) ? "" : maps.get(key).toString();
    }

    /**
     * A missing or null value gives -1; otherwise the value's text is parsed. So 7 or "7" give 7,
     * while "7.5" throws NumberFormatException.
     */
    public int getInt(String key) {
        return (maps.get(key) == null) ? -1 : Integer.parseInt(maps.get(key).toString());
    }

    /**
     * Returns the live map, so changes made through it alter this Params.
     */
    public Map<String, Object> getMaps() {
        return maps;
    }

    private void convertMaps(Map<String, Object> args) {
        if (args != null) {
            for (Map.Entry<String, Object> entry : args.entrySet()) {
                maps.put(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public String toString() {
        return maps.toString();
    }
}
