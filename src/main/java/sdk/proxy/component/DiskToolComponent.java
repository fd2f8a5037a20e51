/*
 * Reports total and free storage by passing the external flag straight to DiskUtil. No unit
 * conversion or checks happen here.
 */
package sdk.proxy.component;

import com.dratetor.proxy.utils.DiskUtil;
import com.dratetor.router.component.ServiceComponent;

import sdk.proxy.protocol.DiskToolProtocol;

/**
 * 存储空间(MB); external 为 true 时是 SD 卡, 否则是内部存储
 */
public class DiskToolComponent extends ServiceComponent implements DiskToolProtocol {

    @Override
    public long totalSpace(boolean external) {
        return DiskUtil.totalSpace(external);
    }

    @Override
    public long availableSpace(boolean external) {
        return DiskUtil.availableSpace(external);
    }
}
