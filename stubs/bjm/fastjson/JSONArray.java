/*
 * Stand-in: com.alibaba.fastjson.JSONArray (fastjson 1.2.83) under the relocated name bjm.fastjson.
 * It shares its list with fastjson's; nested objects come back as bjm types over the same data.
 */
package bjm.fastjson;

import java.util.List;

public class JSONArray extends com.alibaba.fastjson.JSONArray {

    public JSONArray(List<Object> list) {
        super(list);
    }

    static JSONArray wrap(com.alibaba.fastjson.JSONArray array) {
        if (array == null || array instanceof JSONArray) {
            return (JSONArray) array;
        }
        return new JSONArray(array);
    }

    @Override
    public JSONObject getJSONObject(int index) {
        return JSONObject.wrap(super.getJSONObject(index));
    }
}
