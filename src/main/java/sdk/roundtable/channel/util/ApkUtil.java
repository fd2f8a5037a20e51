/*
 * Finds the ZIP End of Central Directory record to learn where the Central Directory starts. It
 * then checks that the 24 bytes before it hold the signing block's size and magic, reads the
 * block, and checks that its leading size matches. findIdValues cuts the block's body into
 * length-prefixed pairs keyed by int ID. Any malformed layout ends in SignatureNotFoundException.
 */
package sdk.roundtable.channel.util;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds the APK Signing Block that sits right before the ZIP Central Directory, and splits it into
 * its ID-value pairs (all numbers little-endian).
 */
final class ApkUtil {
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final long BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private ApkUtil() {
    }

    /**
     * @return the whole block and its offset in the file
     */
    static Pair<ByteBuffer, Long> findApkSigningBlock(FileChannel channel) throws IOException, SignatureNotFoundException {
        long cdOffset = findCentralDirOffset(channel);
        // The smallest block is 32 bytes: the leading size plus a footer made of size and magic.
        if (cdOffset < 32) {
            throw new SignatureNotFoundException("no room for an APK Signing Block");
        }
        ByteBuffer footer = read(channel, cdOffset - 24, 24);
        if (footer.getLong(8) != BLOCK_MAGIC_LO || footer.getLong(16) != BLOCK_MAGIC_HI) {
            throw new SignatureNotFoundException("no APK Signing Block before the Central Directory");
        }
        long size = footer.getLong(0);
        // size excludes only the leading size field: size 4096 with the directory at 100000 gives
        // offset 95896 and a 4104-byte read.
        long blockOffset = cdOffset - size - 8;
        // Below 24 the block cannot hold its footer; the upper bound keeps the int cast from
        // overflowing.
        if (size < 24 || size > Integer.MAX_VALUE - 8 || blockOffset < 0) {
            throw new SignatureNotFoundException("bad APK Signing Block size " + size);
        }
        ByteBuffer block = read(channel, blockOffset, (int) (size + 8));
        if (block.getLong(0) != size) {
            throw new SignatureNotFoundException("APK Signing Block sizes differ");
        }
        return new Pair<>(block, blockOffset);
    }

    static Map<Integer, ByteBuffer> findIdValues(ByteBuffer block) throws SignatureNotFoundException {
        Map<Integer, ByteBuffer> idValues = new LinkedHashMap<>();
        // duplicate() resets to big-endian, so little-endian is set again; position 8 skips the
        // leading size, and end excludes the footer.
        ByteBuffer pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        pairs.position(8);
        int end = block.capacity() - 24;
        while (pairs.position() < end) {
            // Each pair needs room for its 8-byte length and 4-byte ID.
            if (end - pairs.position() < 12) {
                throw new SignatureNotFoundException("truncated ID-value pair");
            }
            long length = pairs.getLong();
            if (length < 4 || length > end - pairs.position()) {
                throw new SignatureNotFoundException("bad ID-value pair length " + length);
            }
            int id = pairs.getInt();
            // length covers the ID plus the value: length 12 leaves an 8-byte value.
            int valueEnd = pairs.position() + (int) length - 4;
            ByteBuffer value = pairs.duplicate();
            value.limit(valueEnd);
            // A repeated ID replaces the earlier value but keeps its first iteration position.
            idValues.put(id, value.slice());
            pairs.position(valueEnd);
        }
        return idValues;
    }

    private static long findCentralDirOffset(FileChannel channel) throws IOException, SignatureNotFoundException {
        long fileSize = channel.size();
        if (fileSize < EOCD_MIN_SIZE) {
            throw new SignatureNotFoundException("not a ZIP file");
        }
        // The record is 22 bytes plus a comment of at most 0xffff bytes.
        int tailSize = (int) Math.min(fileSize, EOCD_MIN_SIZE + 0xffff);
        ByteBuffer tail = read(channel, fileSize - tailSize, tailSize);
        // The record ends the file; its comment length tells where it starts.
        for (int pos = tailSize - EOCD_MIN_SIZE; pos >= 0; pos--) {
            // The comment length must reach exactly the file's end: a 10-byte comment puts the
            // record at tailSize - 32.
            if (tail.getInt(pos) == EOCD_SIGNATURE && (tail.getShort(pos + 20) & 0xffff) == tailSize - EOCD_MIN_SIZE - pos) {
                return tail.getInt(pos + 16) & 0xffffffffL;
            }
        }
        throw new SignatureNotFoundException("no ZIP End of Central Directory record");
    }

    private static ByteBuffer read(FileChannel channel, long offset, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        channel.position(offset);
        // read may return fewer bytes than asked, so loop until the buffer is full.
        while (buffer.hasRemaining()) {
            if (channel.read(buffer) < 0) {
                throw new IOException("unexpected end of file");
            }
        }
        buffer.flip();
        return buffer;
    }
}
