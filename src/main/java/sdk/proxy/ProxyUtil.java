/*
 * Static helpers for an Android host. They read name/value pairs from String elements in XML
 * assets, look up device identifiers such as the MAC address, the device ID or Android ID, and the
 * line number, hash text with MD5 into lowercase hex, and read package version data. Each XML
 * reader opens its asset, parses it with a new DocumentBuilder and closes the stream in finally.
 * isFirstLaunch keeps its answer in a static field, so only its first call reads and writes
 * SharedPreferences. Most failures are printed and turned into a default return value instead of
 * being thrown.
 */
package sdk.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;

import com.dratetor.proxy.utils.FileUtil;
import com.dratetor.proxy.utils.ReflectUtil;
import com.dratetor.proxy.utils.StringUtil;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ProxyUtil {

    /**
     * Appended after appId, roleId and order before hashing in getVerifyKey.
     */
    private static final String MD5_VERIFY_KEY = "YOUR_MD5_VERIFY_KEY";
    // 首次启动属性：0表示尚未初始化，1表示首次启动，2非首次启动
    private static int sLaunchStatus = 0;

    private ProxyUtil() {
    }

    /**
     * 读取配置文件
     */
    public static Map<String, String> resolveClassXml(Context context, String fileName) {
        // confs stays null until parsing succeeds, so any failure returns null rather than an
        // empty map, and callers must check for null.
        Map<String, String> confs = null;
        InputStream in = null;
        try {
            // 获取Xml文件流
            in = context.getResources().getAssets().open(fileName);

            // 将Xml文件结构转至Dom对象
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document dom = builder.parse(in);

            // 解析标签
            String tagName = "String";
            // getElementsByTagName returns every String element in document order at any depth.
            // When a Name repeats, the later element overwrites the earlier one in the map.
            NodeList strings = dom.getElementsByTagName(tagName);
            int length = strings.getLength();
            confs = new HashMap<>();
            for (int i = 0; i < length; i++) {
                Element element = (Element) strings.item(i);
                String attr_name = element.getAttribute("Name");
                String attr_value = element.getAttribute("Value");
                // getAttribute returns "" for a missing attribute, so <String Name="k">v</String>
                // falls through to the text content and maps k to v.
                if (attr_value.trim().length() == 0) {
                    // Value属性为空时取标签文本
                    attr_value = element.getTextContent();
                }
                confs.put(attr_name, attr_value);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            FileUtil.closeQuietly(in);
        }
        return confs;
    }

    /**
     * 获取AppID
     */
    public static String getAppId(Context context) {
        // Stays "0" when the asset cannot be read or parsed, or has no AppID entry.
        String appId = "0";
        InputStream in = null;
        try {
            // 获取Xml文件流
            in = context.getAssets().open("appconfig.xml");

            // 将Xml文件结构转至Dom对象
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document dom = builder.parse(in);

            // 解析标签
            String tagName = "String";
            NodeList strings = dom.getElementsByTagName(tagName);
            int length = strings.getLength();
            for (int i = 0; i < length; i++) {
                Element element = (Element) strings.item(i);
                String attr_name = element.getAttribute("Name");
                String attr_value = element.getAttribute("Value");
                // The name match ignores case and the last matching element wins. Unlike
                // resolveClassXml, a blank Value is returned as is, with no fallback to the
                // element text.
                if (attr_name.equalsIgnoreCase("AppID")) {
                    appId = attr_value;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } finally {
            FileUtil.closeQuietly(in);
        }

        return appId;
    }

    /**
     * 获取渠道号
     */
    public static String getPfCode(Context context) {
        // Stays empty when sdk.xml is unreadable or has no Operator entry; the Operator match
        // ignores case and the last match wins.
        String pfCode = "";
        InputStream in = null;
        try {
            // 获取Xml文件流
            in = context.getAssets().open("sdk.xml");

            // 将Xml文件结构转至Dom对象
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document dom = builder.parse(in);

            // 解析标签
            String tagName = "String";
            NodeList strings = dom.getElementsByTagName(tagName);
            int length = strings.getLength();
            for (int i = 0; i < length; i++) {
                Element element = (Element) strings.item(i);
                String attr_name = element.getAttribute("Name");
                String attr_value = element.getAttribute("Value");
                if (attr_name.equalsIgnoreCase("Operator")) {
                    pfCode = attr_value;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } finally {
            FileUtil.closeQuietly(in);
        }
        return pfCode;
    }

    /**
     * 获取用户的Mac地址
     */
    public static String getMac(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();

        // Below API 23 the WifiInfo address is returned directly, without the file or interface
        // lookups below.
        if (Build.VERSION.SDK_INT < 23) {
            return info.getMacAddress();
        }
        String macSerial = "";
        Process process = null;
        LineNumberReader input = null;
        try {
            // On API 23 and later, runs cat on the sysfs address file and keeps only the first
            // line, trimmed.
            process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            input = new LineNumberReader(ir);

            try {
                String line = "";
                String str = input.readLine();
                if (str != null) {
                    line = str.trim();
                }
                macSerial = line;
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtil.closeQuietly(input);
            // The process is destroyed in finally so it is released even when reading fails.
            if (process != null) {
                process.destroy();
            }
        }

        // An empty result falls back to scanning network interfaces; if that throws, the empty
        // string is returned.
        if (macSerial == null || "".equals(macSerial)) {
            try {
                return getMacAPI23();
            } catch (Exception e) {
                e.printStackTrace();
                return macSerial;
            }
        }
        return macSerial;
    }

    public static String getMacAPI23() {
        String macSerial = "";

        Enumeration<NetworkInterface> nilist = null;
        try {
            // If this throws, nilist stays null and hasMoreElements below raises
            // NullPointerException, which getMac catches and turns into an empty result.
            nilist = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        while (nilist.hasMoreElements()) {
            NetworkInterface ni = nilist.nextElement();
            try {
                // macSerial is overwritten for each interface, so when no wlan0 is found the
                // result is whatever the last interface produced, possibly null.
                macSerial = bytesToString(ni.getHardwareAddress());
                if (macSerial != null && ni.getName().equals("wlan0"))
                    return macSerial;
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        return macSerial;
    }

    public static String bytesToString(byte[] bytes) {
        // null or empty input gives null, not an empty string, which getMacAPI23 uses to skip
        // interfaces without an address.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        StringBuilder buf = new StringBuilder();

        for (byte aByte : bytes) {
            // Formatter treats a negative byte as unsigned, so bytes 0x0A and 0xFF give "0A:FF:"
            // before the trailing colon is removed.
            buf.append(String.format("%02X:", aByte));
        }

        if (buf.length() > 0) {
            buf.deleteCharAt(buf.length() - 1);
        }

        return buf.toString();
    }

    /**
     * 读取文本文件内容为String
     */
    public static String loadFileAsString(String fileName) throws Exception {
        FileReader reader = null;
        // The reader is created before the try, so a missing file throws FileNotFoundException
        // with nothing to close; otherwise finally closes it after reading.
        reader = new FileReader(fileName);
        try {
            String text = loadReaderAsString(reader);
            return text;
        } finally {
            reader.close();
        }
    }

    /**
     * 读取输入流内容为String
     */
    public static String loadReaderAsString(Reader reader) throws Exception {
        StringBuilder fileData = new StringBuilder();
        // Reads in 4096-char chunks until read returns -1, appending only the count actually read
        // each time.
        char[] buf = new char[4096];
        int numRead = reader.read(buf);
        while (numRead >= 0) {
            fileData.append(buf, 0, numRead);
            numRead = reader.read(buf);
        }
        return fileData.toString();
    }

    /**
     * 获取手机唯一标识
     */
    public static String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = "";
        try {
            // Without the phone permission this throws SecurityException, which is caught and
            // leaves imei empty.
            imei = telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // When the device ID is unavailable, Settings.Secure.ANDROID_ID is returned instead.
        if (StringUtil.isEmpty(imei)) {
            try {
                imei = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return imei;
    }

    public static String getNumber(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = "";
        try {
            // A SecurityException is caught, so the result stays empty when the permission is
            // missing.
            number = telephonyManager.getLine1Number();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return number;
    }

    /**
     * 获取验证Key
     */
    public static String getVerifyKey(String appId, String roleId,
                                      String order) {
        // Plain concatenation, so a null argument becomes the text "null"; e.g. appId "1", roleId
        // "2", order "3" hashes "123" followed by the key.
        String key = appId + roleId + order + MD5_VERIFY_KEY;
        key = getMD5(key);
        return key;
    }

    /**
     * 获取app的版本号
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            // Returns 0 if the package lookup fails.
            versionCode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取手机的屏幕
     */
    public static String getScreenResolution(Activity context) {
        // A null Activity gives an empty string; otherwise the result is width*height of the
        // default display, e.g. "1080*1920".
        if (context == null)
            return "";
        Display mDisplay = context.getWindowManager()
                .getDefaultDisplay();
        int mWidth = mDisplay.getWidth();
        int mHeight = mDisplay.getHeight();
        return (mWidth + "*" + mHeight);
    }

    /**
     * 获取str的md5值
     */
    public static String getMD5(String str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on that charset.
            md5.update(str.getBytes());
            byte[] md5Bytes = md5.digest();
            String ts = HexEncode(md5Bytes);
            return ts;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the MD5 algorithm is unavailable.
        return "";
    }

    public static String HexEncode(byte[] buf) {
        StringBuilder sb = new StringBuilder(buf.length * 2);
        for (byte aBuf : buf) {
            // Writes the high nibble, then the low nibble, in lowercase, so byte 0xAB becomes
            // "ab"; bytesToString uses uppercase instead.
            sb.append(Integer.toHexString((aBuf & 0xf0) >>> 4));
            sb.append(Integer.toHexString(aBuf & 0x0f));
        }
        return sb.toString();
    }

    /**
     * 获取代理版本号
     *
     * @param context 上下文
     */
    public static String getProxyVersion(Context context) {
        // Looks up the string resource id named "bjm_proxy_version" through ReflectUtil and
        // returns that resource's text.
        return context.getString(ReflectUtil.getStringId(context, "bjm_proxy_version"));
    }

    /**
     * 是否为当前版本的首次启动
     *
     * @param context 上下文
     */
    public static boolean isFirstLaunch(Context context) {
        if (sLaunchStatus == 0) {
            // If the package lookup fails, versionCode stays 0 and 0 is compared and stored.
            int versionCode = 0;
            try {
                versionCode = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            // Compares the stored version text with the current code: a stored "12" with
            // versionCode 12 means not first; a missing entry or a stored "11" means first, and
            // "12" is written.
            if (sharedPreferences.contains("VERSION_FIRST_LAUNCH_SDK") && sharedPreferences.getString("VERSION_FIRST_LAUNCH_SDK", "")
                    .equals(String.valueOf(versionCode))) {
                sLaunchStatus = 2;
                return false;
            } else {
                sLaunchStatus = 1;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("VERSION_FIRST_LAUNCH_SDK", String.valueOf(versionCode));
                // commit writes synchronously, so the marker is stored before true is returned.
                editor.commit();
                return true;
            }
        } else {
            // Later calls reuse the cached status without reading preferences again, so the
            // process keeps answering true after a first launch.
            return sLaunchStatus == 1;
        }
    }
}
