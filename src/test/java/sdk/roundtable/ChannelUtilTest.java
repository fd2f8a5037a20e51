/*
 * Builds a small zip in memory and splices a hand-made APK Signing Block in front of its central
 * directory. The block holds one ID-value pair whose value is a JSON object. The test then points
 * the Robolectric application's sourceDir at the result and checks that ChannelUtil.getChannel and
 * ChannelUtil.get read the channel and adCode values back.
 */
package sdk.roundtable;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.roundtable.channel.ChannelUtil;

/** Channel data a packer wrote into the APK Signing Block of the game's package. */
@RunWith(RobolectricTestRunner.class)
public class ChannelUtilTest {

    @Test
    public void readsTheChannelBlockOfThePackage() throws Exception {
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[]{1, 2, 3});
        }
        byte[] zip = zipBytes.toByteArray();
        byte[] value = "{\"channel\":\"c1\",\"adCode\":\"ad77\"}".getBytes(StandardCharsets.UTF_8);
        // The size field counts everything after itself. That is the pair's 8-byte length prefix
        // and 4-byte ID (the 12), the value, the repeated size (8) and the 16-byte magic. For the
        // 32-byte JSON here that gives 12 + 32 + 8 + 16 = 68.
        int size = 12 + value.length + 8 + 16;
        // Plus 8 for the leading size field, which the size itself leaves out, so the block is 76
        // bytes.
        ByteBuffer block = ByteBuffer.allocate(size + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(size).putLong(4 + value.length).putInt(0x71777777).put(value).putLong(size)
                .put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer eocd = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN);
        // With no zip comment, the end-of-central-directory record is the last 22 bytes. Offset 16
        // in it holds where the central directory starts.
        int cdOffset = eocd.getInt(zip.length - 22 + 16);
        // The inserted block pushes the central directory back by 76 bytes, so its recorded start
        // must grow by the same amount. Otherwise a reader would not find the block just before
        // it.
        eocd.putInt(zip.length - 22 + 16, cdOffset + block.capacity());
        File apk = File.createTempFile("channel", ".apk");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The bytes go in this order: the entries, then the signing block, then the central
        // directory and end record.
        out.write(zip, 0, cdOffset);
        out.write(block.array());
        out.write(zip, cdOffset, zip.length - cdOffset);
        Files.write(apk.toPath(), out.toByteArray());

        Application app = RuntimeEnvironment.getApplication();
        // Points the app's package path at the temp file, so the code under test reads this file.
        app.getApplicationInfo().sourceDir = apk.getPath();

        assertEquals("c1", ChannelUtil.getChannel(app));
        assertEquals("ad77", ChannelUtil.get(app, "adCode"));
    }
}
