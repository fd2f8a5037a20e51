/*
 * Stand-in: fastjson (com.alibaba:fastjson 1.2.83) under the relocated name bjm.fastjson that the
 * SDK imports. It hands every call on to fastjson; only parse results are wrapped in the bjm types.
 */
package bjm.fastjson;

public abstract class JSON extends com.alibaba.fastjson.JSON {

    public static JSONObject parseObject(String text) {
        return JSONObject.parseObject(text);
    }

    public static Object parse(String text) {
        return JSONObject.wrapValue(com.alibaba.fastjson.JSON.parse(text));
    }

    public static JSONArray parseArray(String text) {
        return JSONArray.wrap(com.alibaba.fastjson.JSON.parseArray(text));
    }
}
