package sdk.proxy.component;

import com.dratetor.router.component.ServiceComponent;

import sdk.proxy.protocol.TimeToolProtocol;

/**
 * 时间工具
 */
public class TimeToolComponent extends ServiceComponent implements TimeToolProtocol {
}
