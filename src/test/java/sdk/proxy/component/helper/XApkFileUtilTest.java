package sdk.proxy.component.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import dratetor.google.android.vending.expansion.downloader.Helpers;

@RunWith(RobolectricTestRunner.class)
public class XApkFileUtilTest {

    @Test
    public void findsAnObbAlreadyInTheObbDirWithoutDownloading() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String present = Helpers.getExpansionAPKFileName(context, true, 7);
        File obb = new File(Helpers.generateSaveFileName(context, present));
        obb.getParentFile().mkdirs();
        assertTrue(obb.createNewFile());

        assertTrue(XApkFileUtil.doesFileExist(context, present, false));
        assertTrue(obb.exists());
        assertFalse(XApkFileUtil.doesFileExist(context, Helpers.getExpansionAPKFileName(context, true, 6), false));
    }
}
