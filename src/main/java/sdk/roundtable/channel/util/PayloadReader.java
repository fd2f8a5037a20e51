/*
 * Reads ID-keyed payload entries from an APK signing block. getAll opens the file read-only and
 * has ApkUtil locate the block and parse its id-value pairs, then get copies out the entry for one
 * id. A missing signature, an I/O error or an absent id all end in null.
 */
package sdk.roundtable.channel.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class PayloadReader {
    private PayloadReader() {
    }

    /**
     * 获得渠道包packet中的数据
     *
     * @param apk 待验证的APK文件
     * @param id  需要读取的ID
     */
    public static byte[] get(File apk, int id) {
        Map<Integer, ByteBuffer> payload = getAll(apk);
        if (payload == null) {
            return null;
        }

        ByteBuffer data = payload.get(id);
        if (data == null) {
            return null;
        }
        return getBytes(data);
    }

    /**
     * Copies only the bytes from position up to limit, shifted by arrayOffset: with offset 4,
     * position 2 and limit 10, indices 6 to 13 are copied. The buffer must be array-backed.
     */
    private static byte[] getBytes(ByteBuffer buffer) {
        byte[] twoCopy = buffer.array();
        int twoArrayOffset = buffer.arrayOffset();
        int start = twoArrayOffset + buffer.position();
        int end = twoArrayOffset + buffer.limit();
        return Arrays.copyOfRange(twoCopy, start, end);
    }

    private static Map<Integer, ByteBuffer> getAll(File apk) {
        Map<Integer, ByteBuffer> payload = null;
        RandomAccessFile file = null;
        FileChannel channel = null;
        try {
            file = new RandomAccessFile(apk, "r");
            channel = file.getChannel();
            Pair<ByteBuffer, Long> apkSigningBlock = ApkUtil.findApkSigningBlock(channel);
            payload = ApkUtil.findIdValues(apkSigningBlock.getFirst());
        } catch (SignatureNotFoundException | IOException ignored) {
        } finally {
            // On SignatureNotFoundException or IOException the payload stays null; channel and
            // file are closed separately so that one failed close does not skip the other.
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }

            if (file != null) {
                try {
                    file.close();
                } catch (IOException ignored) {
                }
            }
        }
        return payload;
    }
}
