/*
 * Declares voice upload, download, translate, playback and recording operations keyed by string
 * file paths or a URL; every method returns void.
 */
package sdk.protocol;

public interface IVoiceProtocol {
    void voiceUpload(String file);

    void voiceDownload(String url, String file, boolean translate);

    void voiceTranslate(String file);

    void voicePlay(String file);

    void voicePlayStop();

    void voiceRecordStart(String file, boolean translate);

    void voiceRecordStop();
}
