package sdk.proxy.component;

import com.dratetor.router.component.ServiceComponent;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import sdk.proxy.protocol.StringToolProtocol;

/**
 * 字符串工具
 */
public class StringToolComponent extends ServiceComponent implements StringToolProtocol {

    @Override
    public boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 32 lower-case hex digits of the UTF-8 bytes' MD5.
     */
    @Override
    public String MD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
