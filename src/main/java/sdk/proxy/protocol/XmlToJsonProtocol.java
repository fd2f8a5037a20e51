package sdk.proxy.protocol;

import bjm.fastjson.JSONObject;

import java.io.InputStream;

public interface XmlToJsonProtocol {

    JSONObject toJson(InputStream inputStream);
}
