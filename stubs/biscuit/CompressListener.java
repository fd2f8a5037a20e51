// Stand-in for the Biscuit image-compression library's CompressListener.
package biscuit;

public interface CompressListener {
    void onSuccess(String compressedPath);

    void onError(CompressException e);
}
