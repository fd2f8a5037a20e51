// Stand-in for biscuit.CompressException (Biscuit image compressor): why one compression failed.
package biscuit;

public class CompressException extends Exception {
    public final String originalPath;

    public CompressException(String message, String originalPath) {
        super(message);
        this.originalPath = originalPath;
    }
}
