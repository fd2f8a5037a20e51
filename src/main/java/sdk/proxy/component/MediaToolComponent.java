package sdk.proxy.component;

import com.dratetor.router.component.ServiceComponent;

import sdk.proxy.protocol.MediaToolProtocol;

/**
 * 媒体工具
 */
public class MediaToolComponent extends ServiceComponent implements MediaToolProtocol {
}
