/*
 * Connects a Unity game to Android image pickers. Single picks go through ImagePicker, whose
 * Promise callbacks send a "doPickImage" event. Multi picks launch ImagesSelectorActivity and
 * finish in onActivityResult, which compresses each picked file, rescales it, rewrites it as JPEG
 * under external storage "pic_cache", and sends the paths as one "doMultiPickImage" event.
 * onActivityResult reads the quality and edge fields that openMultiPicker sets, so a multi pick
 * must start through openMultiPicker. Other request codes and permission results are passed on to
 * ImagePicker.
 */
package sdk.proxy.mediator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import com.alibaba.fastjson.JSONObject;

import com.jalvivel.framework.Callback;
import com.jalvivel.framework.Compression;
import com.jalvivel.framework.ImagePicker;
import com.jalvivel.framework.Promise;
import com.jalvivel.multiple_images_selector.ImagesSelectorActivity;
import com.dratetor.proxy.utils.GameProxyUtil;
import com.dratetor.proxy.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import sdk.protocol.IImageProtocol;
import sdk.protocol.base.RTPlugin;
import sdk.protocol.model.Params;

public class BJMImageMediator extends RTPlugin implements IImageProtocol {
    /**
     * Ties the launch in openMultiPicker to the first branch of onActivityResult; any other
     * request code goes to ImagePicker instead.
     */
    private final int REQUEST_CODE_MULTI_PICKER = 832;
    /**
     * Used both for Compression and for the final JPEG encode; openMultiPicker sets it to its
     * quality argument times ten.
     */
    private int imageQuality = 90;
    /**
     * Target length in pixels of the longer edge after rescaling; stays 0 until openMultiPicker
     * sets it, with 512 as the blank-input default.
     */
    private int maxValue = 0;

    @Override
    public void openPicker(JSONObject jsonObject) {
        // These puts overwrite the caller's values, so gameOpenPicker's quality 85 becomes 90 and
        // its maxEdge 1024 becomes null; only keys not set here, such as "cropping", survive.
        jsonObject.put("width", 512);
        jsonObject.put("height", 512);
        jsonObject.put("quality", 90);
        jsonObject.put("maxEdge", null);
        ImagePicker.setLanguage(projectInfo().getLanguageName());
        ImagePicker.getInstance().openPicker(getActivity(), jsonObject, new Promise(new Callback() {
            @Override
            public void invoke(JSONObject jsonObject) {
                LogUtil.i(String.format("image picker success : %s", jsonObject.toString()));
                JSONObject result = new JSONObject();
                // Only the "path" field of the picker's result is forwarded to Unity.
                result.put("path", jsonObject.getString("path"));
                GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doPickImage", result, "").toString());
            }
        }, new Callback() {
            @Override
            public void invoke(JSONObject jsonObject) {
                LogUtil.i(String.format("image picker fail : %s", jsonObject.toString()));
                GameProxyUtil.callUnity(GameProxyUtil.createEventWithFail("doPickImage", "").toString());
            }
        }));
    }

    @Override
    public void openMultiPicker(String maxCount, String quality, boolean showCamera, String maxValue) {

        LogUtil.i(String.format("maxCount : %s quality : %s value : %s", maxCount, quality, maxValue));

        // Blank strings fall back to 9 images, quality 90 and edge 512; non-numeric text throws
        // NumberFormatException to the caller.
        int maxImageCount = maxCount.trim().length() == 0 ? 9 : Integer.valueOf(maxCount);
        // Quality arrives in tenths, so "7" becomes 70.
        this.imageQuality = quality.trim().length() == 0 ? 90 : Integer.parseInt(quality) * 10;
        this.maxValue = maxValue.trim().length() == 0 ? 512 : Integer.parseInt(maxValue);

        Intent i = new Intent(getActivity(), ImagesSelectorActivity.class);
        i.putExtra("selector_max_image_number", maxImageCount);
        i.putExtra("selector_min_image_size", 100000);
        i.putExtra("selector_show_camera", showCamera);
        ImagePicker.setLanguage(projectInfo().getLanguageName());

        getActivity().startActivityForResult(i, REQUEST_CODE_MULTI_PICKER);
    }

    /**
     * Decodes only the header, so no pixels are loaded; it throws if the type or either dimension
     * is missing, which sends the whole batch to the fail event.
     */
    private BitmapFactory.Options validateImage(String path) throws Exception {
        BitmapFactory.Options outputOptions = new BitmapFactory.Options();
        outputOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, outputOptions);
        if (outputOptions.outMimeType == null || outputOptions.outWidth == 0 || outputOptions.outHeight == 0)
            throw new Exception("Invalid image selected");
        return outputOptions;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_MULTI_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    List<String> mResults = new ArrayList<>();
                    ArrayList<String> pickedList = data.getStringArrayListExtra("selector_results");
                    // An exception on any image aborts the loop and sends one fail event for the
                    // batch; files already written stay in pic_cache.
                    for (String pickedImage : pickedList) {
                        // compress
                        Compression compression = new Compression();
                        JSONObject options = new JSONObject();
                        options.put("quality", this.imageQuality);
                        // From here on, pickedImage names the compressed copy, not the file the
                        // user picked.
                        File tmp = compression.compressImage(getActivity(), options, pickedImage);

                        pickedImage = tmp.getPath();
                        // validate the image
                        BitmapFactory.Options outputOptions = validateImage(pickedImage);

                        // First decode with inJustDecodeBounds=true to check dimensions
                        outputOptions.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(pickedImage, outputOptions);

                        // Decode the full bitmap
                        outputOptions.inDither = false;
                        outputOptions.inPurgeable = true;
                        outputOptions.inInputShareable = true;
                        outputOptions.inTempStorage = new byte[12 * 1024];
                        outputOptions.inJustDecodeBounds = false;

                        // Full decode of the compressed file, reusing the options filled by the
                        // bounds pass.
                        Bitmap bmp = BitmapFactory.decodeFile(pickedImage, outputOptions);

                        int width = bmp.getWidth();
                        int height = bmp.getHeight();
                        // Scales the longer edge to maxValue and may enlarge: 2000x1000 with 512
                        // gives 0.256, so 512x256, while 300x200 gives about 1.707, so 512x341;
                        // square images take the height branch.
                        float scales;
                        if (width > height)
                            scales = this.maxValue / (float) width;
                        else
                            scales = this.maxValue / (float) height;
                        Matrix matrix = new Matrix();
                        matrix.postScale(scales, scales);
                        bmp = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);

                        // Creates the cache folder on first use; mkdir makes only this last folder
                        // level.
                        if (!new File(Environment.getExternalStorageDirectory() + File.separator + "pic_cache").exists()) {
                            new File(Environment.getExternalStorageDirectory() + File.separator + "pic_cache").mkdir();
                        }
                        // The extension, dot included, is copied from the compressed path only for
                        // the name; the content is always JPEG. A path with no dot makes substring
                        // throw, which fails the batch.
                        String ext = pickedImage.substring(pickedImage.lastIndexOf("."), pickedImage.length());
                        String filename = "hwy_pic_" + System.currentTimeMillis() + ext;
                        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "pic_cache", filename);

                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        // The finally block closes the stream even when compress or flush throws.
                        try {
                            bmp.compress(Bitmap.CompressFormat.JPEG, this.imageQuality, fileOutputStream);
                            fileOutputStream.flush();
                        } finally {
                            fileOutputStream.close();
                        }
                        // Frees the scaled bitmap's pixels once they are on disk.
                        if (!bmp.isRecycled()) {
                            bmp.recycle();
                        }
                        // The stored path is rebuilt from the same parts as the file written
                        // above.
                        mResults.add(Environment.getExternalStorageDirectory() + File.separator + "pic_cache" + File.separator + filename);
                    }

                    JSONObject rs = new JSONObject();
                    JSONObject obj = new JSONObject();
                    StringBuilder strResult = new StringBuilder();
                    for (String path : mResults) {
                        strResult.append(path);
                        strResult.append("|");
                    }
                    // Joins with "|" and drops the trailing separator, so ["a","b"] becomes "a|b";
                    // no results give "".
                    obj.put("path", strResult.toString().length() > 0 ? strResult.toString().substring(0, strResult.toString().length() - 1) : "");
                    // The success event is built by hand here, with code "100".
                    rs.put("code", "100");
                    rs.put("obj", obj);
                    rs.put("msg", "");
                    GameProxyUtil.callUnity(GameProxyUtil.createEvent("doMultiPickImage", rs).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    GameProxyUtil.callUnity(GameProxyUtil.createEventWithFail("doMultiPickImage", "").toString());
                }
            }
        } else {
            // Lets ImagePicker finish flows it started from openPicker.
            ImagePicker.onActivityResult(getActivity(), requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results all go to ImagePicker; this class does not inspect them.
        ImagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Of these values, only cropping false reaches the picker, because openPicker overwrites
     * quality and maxEdge.
     */
    public void gameOpenPicker() {
        JSONObject params = new JSONObject();
        params.put("quality", 85);
        params.put("cropping", false);
        params.put("maxEdge", 1024);
        openPicker(params);
    }

    /**
     * Same as gameOpenPicker except cropping is true.
     */
    public void gameOpenPickerWithCrop() {
        JSONObject params = new JSONObject();
        params.put("quality", 85);
        params.put("cropping", true);
        params.put("maxEdge", 1024);
        openPicker(params);
    }

    public void gameOpenMultiPicker(Params params) {
        // Quality is divided by 10 here and multiplied by 10 in openMultiPicker, so integer
        // division drops the units: "85" becomes 8, then 80. A non-numeric quality throws before
        // openMultiPicker runs.
        openMultiPicker(params.getString("maxCount"), String.valueOf(Integer.parseInt(params.getString("quality")) / 10), false, params.getString("value"));
    }

}
