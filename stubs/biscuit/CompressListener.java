// Stand-in for biscuit.CompressListener (Biscuit image compressor): the result callback.
package biscuit;

public interface CompressListener {
    void onSuccess(String compressedPath);

    void onError(CompressException e);
}
