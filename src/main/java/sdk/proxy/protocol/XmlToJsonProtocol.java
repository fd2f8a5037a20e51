/*
 * Contract turning an input stream's content into a fastjson JSONObject.
 */
package sdk.proxy.protocol;

import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;

public interface XmlToJsonProtocol {

    JSONObject toJson(InputStream inputStream);
}
