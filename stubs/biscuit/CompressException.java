// Stand-in for the Biscuit image-compression library's CompressException.
package biscuit;

public class CompressException extends Exception {
    public final String originalPath;

    public CompressException(String message, String originalPath) {
        super(message);
        this.originalPath = originalPath;
    }
}
