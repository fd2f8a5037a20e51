/*
 * Parses an XML stream with the platform DOM parser and builds a fastjson tree by recursing
 * through convert. The result is wrapped under the root's tag name.
 */
package sdk.proxy.component;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.internal.Debugger;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import sdk.proxy.protocol.XmlToJsonProtocol;

/**
 * XML 转 JSON: 元素为对象, 属性为键, 元素文本在 "content" 下, 同名的多个子元素为数组
 */
public class XmlToJsonComponent extends ServiceComponent implements XmlToJsonProtocol {

    @Override
    public JSONObject toJson(InputStream inputStream) {
        JSONObject json = new JSONObject();
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(inputStream).getDocumentElement();
            json.put(root.getTagName(), convert(root));
        } catch (Exception e) {
            // Any parse or IO error is only logged, and the caller then gets an empty object.
            Debugger.i(e.getMessage());
        }
        return json;
    }

    private JSONObject convert(Element element) {
        JSONObject json = new JSONObject();
        NamedNodeMap attributes = element.getAttributes();
        // Attributes are written first. A child element with the same name as an attribute turns
        // that key into an array holding the string and the object.
        for (int i = 0; i < attributes.getLength(); i++) {
            json.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
        }
        StringBuilder text = new StringBuilder();
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child instanceof Element) {
                String name = ((Element) child).getTagName();
                JSONObject value = convert((Element) child);
                // For repeated names, the first b is stored as an object and the second turns the
                // key into [first, second]; later ones are appended. So <a><b/><b/><b/></a> gives
                // {"a":{"b":[{},{},{}]}}.
                Object old = json.get(name);
                if (old instanceof JSONArray) {
                    ((JSONArray) old).add(value);
                } else if (old != null) {
                    JSONArray array = new JSONArray(new ArrayList<Object>());
                    array.add(old);
                    array.add(value);
                    json.put(name, array);
                } else {
                    json.put(name, value);
                }
            } else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                // Text and CDATA pieces are joined across child elements, so <a>x<b/>y</a> gives
                // content "xy". Comments and other node types are skipped.
                text.append(child.getNodeValue());
            }
        }
        // Text that is only whitespace, such as indentation between children, adds no content key.
        if (text.toString().trim().length() > 0) {
            json.put("content", text.toString().trim());
        }
        return json;
    }
}
