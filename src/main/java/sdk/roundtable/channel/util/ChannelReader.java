package sdk.roundtable.channel.util;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the channel data kept in the APK Signing Block: a JSON object under one ID.
 */
public final class ChannelReader {
    /**
     * ID of the channel entry in the APK Signing Block
     */
    static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String CHANNEL_KEY = "channel";

    private ChannelReader() {
    }

    /**
     * Null when the package holds no channel data.
     */
    public static ChannelInfo get(File apk) {
        Map<String, String> map = getMap(apk);
        if (map == null) {
            return null;
        }
        return new ChannelInfo(map.get(CHANNEL_KEY));
    }

    /**
     * Null when the package holds no channel data or it is not a JSON object.
     */
    public static Map<String, String> getMap(File apk) {
        byte[] data = PayloadReader.get(apk, CHANNEL_BLOCK_ID);
        if (data == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }
}
