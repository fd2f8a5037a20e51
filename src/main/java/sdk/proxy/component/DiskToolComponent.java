package sdk.proxy.component;

import android.os.Environment;
import android.os.StatFs;

import com.dratetor.router.component.ServiceComponent;

import java.io.File;

import sdk.proxy.protocol.DiskToolProtocol;

/**
 * 存储空间, 单位 MB; external 为 true 时是外部存储(SD 卡), 否则是内部存储
 */
public class DiskToolComponent extends ServiceComponent implements DiskToolProtocol {
    private static final long MB = 1024 * 1024;

    @Override
    public long totalSpace(boolean external) {
        StatFs statFs = new StatFs(dir(external).getPath());
        return statFs.getBlockCountLong() * statFs.getBlockSizeLong() / MB;
    }

    @Override
    public long availableSpace(boolean external) {
        StatFs statFs = new StatFs(dir(external).getPath());
        return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong() / MB;
    }

    private File dir(boolean external) {
        return external ? Environment.getExternalStorageDirectory() : Environment.getDataDirectory();
    }
}
