/*
 * Stand-in: com.alibaba.fastjson.JSONArray (fastjson 1.2.83) under the relocated name bjm.fastjson.
 * It shares its list with fastjson's; nested objects come back as bjm types over the same data.
 */
package bjm.fastjson;

import java.util.Iterator;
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

    @Override
    public Object get(int index) {
        return JSONObject.wrapValue(super.get(index));
    }

    /**
     * Iteration (for-each, Flow.just) hands out nested objects and arrays as bjm types too.
     */
    @Override
    public Iterator<Object> iterator() {
        final Iterator<Object> it = super.iterator();
        return new Iterator<Object>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Object next() {
                return JSONObject.wrapValue(it.next());
            }

            @Override
            public void remove() {
                it.remove();
            }
        };
    }
}
