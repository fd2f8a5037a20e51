/* Stand-in: com.alibaba.fastjson.JSONException (fastjson 1.2.83) under the relocated name bjm.fastjson. */
package bjm.fastjson;

public class JSONException extends com.alibaba.fastjson.JSONException {

    public JSONException(String message, Throwable cause) {
        super(message, cause);
    }
}
