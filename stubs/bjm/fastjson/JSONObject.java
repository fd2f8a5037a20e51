/*
 * Stand-in: com.alibaba.fastjson.JSONObject (fastjson 1.2.83) under the relocated name bjm.fastjson.
 * It shares its map with fastjson's; nested objects and arrays come back as bjm types over the same data.
 */
package bjm.fastjson;

import java.util.Map;

public class JSONObject extends com.alibaba.fastjson.JSONObject {

    public JSONObject() {
        super();
    }

    public JSONObject(Map<String, Object> map) {
        super(map);
    }

    public static JSONObject parseObject(String text) {
        try {
            return wrap(com.alibaba.fastjson.JSON.parseObject(text));
        } catch (com.alibaba.fastjson.JSONException e) {
            throw new JSONException(e.getMessage(), e);
        }
    }

    static JSONObject wrap(com.alibaba.fastjson.JSONObject object) {
        if (object == null || object instanceof JSONObject) {
            return (JSONObject) object;
        }
        return new JSONObject(object.getInnerMap());
    }

    static Object wrapValue(Object value) {
        if (value instanceof com.alibaba.fastjson.JSONObject) {
            return wrap((com.alibaba.fastjson.JSONObject) value);
        }
        if (value instanceof com.alibaba.fastjson.JSONArray) {
            return JSONArray.wrap((com.alibaba.fastjson.JSONArray) value);
        }
        return value;
    }

    @Override
    public JSONObject getJSONObject(String key) {
        return wrap(super.getJSONObject(key));
    }

    @Override
    public JSONArray getJSONArray(String key) {
        return JSONArray.wrap(super.getJSONArray(key));
    }
}
