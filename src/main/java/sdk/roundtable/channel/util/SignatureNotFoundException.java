package sdk.roundtable.channel.util;

/**
 * The file has no APK Signing Block, or the block is malformed.
 */
class SignatureNotFoundException extends Exception {
    SignatureNotFoundException(String message) {
        super(message);
    }
}
