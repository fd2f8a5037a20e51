package sdk.proxy.component;

import com.dratetor.router.component.ServiceComponent;

import sdk.proxy.protocol.IoToolProtocol;

/**
 * IO 工具
 */
public class IoToolComponent extends ServiceComponent implements IoToolProtocol {
}
