/*
 * Declares voice record, translate, upload, play and download operations; most take a channel
 * string, and none return a value.
 */
package com.dratetor.router.protocol.function;

public interface VoiceProtocol {

    void voiceRecordStart(String channel, boolean translate_service);

    void voiceRecordStop();
    
    void voiceTranslate(String channel);

    void voiceUpload(String channel);

    void voicePlay(String channel);
    
    void voicePlayStop();

    void voiceDownload(String filePath, String url, boolean isAutoPlay);
    
}
