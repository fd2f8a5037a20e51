/*
 * Holds the channel value ChannelReader.get reads; it is null when the JSON lacks the key.
 */
package sdk.roundtable.channel.util;

/**
 * 渠道包中的渠道信息
 */
public class ChannelInfo {
    private final String channel;

    public ChannelInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
