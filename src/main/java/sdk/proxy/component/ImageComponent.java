/*
 * Lets the game pick images from the device and receive their paths as JSON events sent through
 * GameProxyUtil. A single pick goes through ImagePicker with a Promise whose two callbacks send a
 * doPickImage success or fail event. A multi pick starts ImagesSelectorActivity for a result.
 * openMultiPicker stores the quality and target edge in fields that onActivityResult reads later,
 * so it must run first. Each selected image is compressed, decoded, scaled so its longer side
 * equals that edge and written as JPEG to a pic_cache folder on external storage, and all new
 * paths go back in one doMultiPickImage event.
 */
package sdk.proxy.component;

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
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.protocol.function.ImageProtocol;
import com.dratetor.router.utils.Params;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageComponent extends ServiceComponent implements ImageProtocol {

    /**
     * Marks results of the multi-picker. onActivityResult hands every other request code to
     * ImagePicker.
     */
    private final int REQUEST_CODE_MULTI_PICKER = 832;
    /**
     * Both this field and maxValue are set by openMultiPicker and read for every image in
     * onActivityResult. imageQuality is the quality given to Compression and Bitmap.compress, and
     * maxValue is the target length in pixels of an image's longer side.
     */
    private int imageQuality = 90;
    private int maxValue = 0;

    @Override
    public void openPicker(JSONObject options) {
        // These four keys overwrite whatever the caller sent, so only other keys such as cropping
        // reach ImagePicker unchanged. gameOpenPicker's quality 85 and maxEdge 1024 end up as 90
        // and null.
        options.put("width", 512);
        options.put("height", 512);
        options.put("quality", 90);
        options.put("maxEdge", null);
        ImagePicker.setLanguage(projectInfo().getLanguageName());
        ImagePicker.getInstance().openPicker(
                getActivity(),
                options,
                new Promise(
                        new Callback() {
                            @Override
                            public void invoke(JSONObject data) {
                                Debugger.i(String.format("image picker success : %s", data.toString()));
                                JSONObject dataJson = new JSONObject();
                                // Only the path from the picker's result is forwarded to the game.
                                // Other fields of data are dropped.
                                dataJson.put("path", data.getString("path"));
                                JSONObject event = GameProxyUtil.createEventWithSuccess(
                                        "doPickImage",
                                        dataJson,
                                        "");

                                GameProxyUtil.callUnity(event.toString());
                            }
                        },
                        new Callback() {
                            @Override
                            public void invoke(JSONObject data) {
                                Debugger.i(String.format("image picker fail : %s", data.toString()));
                                JSONObject event = GameProxyUtil.createEventWithFail(
                                        "doPickImage",
                                        ""
                                );

                                GameProxyUtil.callUnity(event.toString());
                            }
                        }
                )
        );
    }

    @Override
    public void openMultiPicker(String maxCount, String quality,boolean showCamera, String value) {
        Debugger.i(String.format("maxCount : %s quality : %s value : %s", maxCount, quality,value));
        // Blank strings fall back to 9 images, quality 90 and a 512-pixel edge. A non-blank value
        // that is not an integer throws NumberFormatException before the selector opens. quality
        // is given in tenths, so "8" becomes 80.
        int maxImageNumber = maxCount.trim().length() == 0 ? 9 : Integer.valueOf(maxCount);
        imageQuality = quality.trim().length() == 0 ? 90 : (Integer.parseInt(quality) * 10);
        maxValue = value.trim().length() == 0 ? 512 : (Integer.parseInt(value));
        Intent intent = new Intent(getActivity(), ImagesSelectorActivity.class);
        // 最大图片选择数量
        intent.putExtra("selector_max_image_number", maxImageNumber);
        // 最小图片大小
        intent.putExtra("selector_min_image_size", 100000);
        // 是否显示相机
        intent.putExtra("selector_show_camera", showCamera);
        ImagePicker.setLanguage(projectInfo().getLanguageName());
        // Nothing is returned here. The outcome comes back through onActivityResult with
        // REQUEST_CODE_MULTI_PICKER.
        getActivity().startActivityForResult(intent, REQUEST_CODE_MULTI_PICKER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_MULTI_PICKER) {
            // Any result other than RESULT_OK, such as a cancel, sends no event at all.
            if (resultCode == Activity.RESULT_OK) {
                // If any one image fails, for example an undecodable file or an IO error, the
                // whole batch stops and a fail event is sent.
                try {
                    // 图片选择结果回调
                    List<String> images = data.getStringArrayListExtra("selector_results");
                    List<String> paths = new ArrayList<String>();
                    for (String imagePath : images) {
                        Compression compression = new Compression();
                        JSONObject options = new JSONObject();
                        options.put("quality", imageQuality);
                        // compressImage returns a File, and every step after this works on that
                        // file's path, not on the selected original.
                        File file = compression.compressImage(getActivity(), options, imagePath);
                        String filePath = file.getPath();
                        // validateImage throws for files that cannot be decoded as images, which
                        // ends the batch through the catch below. Its options object is reused for
                        // the decodes that follow.
                        BitmapFactory.Options bitmapOptions = validateImage(filePath);
                        bitmapOptions.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(filePath,  bitmapOptions);
                        // 避免抖动现象
                        bitmapOptions.inDither = false;
                        // 内存不足时允许系统回收像素数据
                        bitmapOptions.inPurgeable = true;
                        // 如果这个选项被设置为true, inputshareable表示过滤器的输入位图创建时，它的指针可能存在，这样能进一步减少活动内存的开销如果不是，它就会被复制
                        bitmapOptions.inInputShareable = true;
                        // 暂时存储，以帮助重要的抖动和用于解码。
                        bitmapOptions.inTempStorage = new byte[12 * 1024];
                        bitmapOptions.inJustDecodeBounds = false;
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath, bitmapOptions);

                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();

                        // 按长边缩放到 maxValue
                        float scale;
                        // The longer side sets the scale, and the height is used on a tie. With
                        // maxValue 512, a 2000 by 1000 image gives 512/2000 = 0.256 and becomes
                        // 512 by 256. A 256 by 128 image gives 2.0 and is enlarged to 512 by 256.
                        if(w>h){
                            scale = (float) maxValue/w;
                        }else{
                            scale = (float) maxValue/h;
                        }
                        Matrix matrix = new Matrix();
                        // x,y方向的缩放比例
                        matrix.postScale(scale, scale);

                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);

                        if (!(new File(Environment.getExternalStorageDirectory()
                                + File.separator + "pic_cache").exists())) {
                            new File(Environment.getExternalStorageDirectory()
                                    + File.separator + "pic_cache").mkdir();
                        }
                        FileOutputStream out = null;
                        // The suffix keeps the compressed file's extension with its dot, such as
                        // ".jpg". A path with no dot makes substring(-1) throw, and the batch
                        // fails. The name puts the current time in milliseconds after hwy_pic_.
                        String imgNameSuffix =  filePath.substring(filePath.lastIndexOf("."), filePath.length());
                        String imgName = "hwy_pic_" + System.currentTimeMillis()+imgNameSuffix;

                        File cacheFile = new File(Environment.getExternalStorageDirectory()
                                + File.separator + "pic_cache" , imgName);
                        out = new FileOutputStream(cacheFile);
                        try {
                            // The content is always JPEG at imageQuality, whatever the suffix. The
                            // finally block closes the stream even when compress or flush throws.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, imageQuality, out);
                            out.flush();
                        } finally {
                            out.close();
                        }
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }

                        paths.add(Environment.getExternalStorageDirectory()
                                + File.separator + "pic_cache"+File.separator + imgName);
                    }
                    JSONObject jsonObject = new JSONObject();
                    JSONObject obj = new JSONObject();
                    StringBuilder imageBuilder = new StringBuilder();
                    // Paths are joined with a trailing "|" that is cut off below. Two images give
                    // "a|b", and an empty selection gives an empty string.
                    for (String path : paths) {
                        imageBuilder.append(path);
                        imageBuilder.append("|");
                    }
                    obj.put("path",
                            imageBuilder.toString().length() > 0 ? imageBuilder.toString()
                                    .substring(0, imageBuilder.toString().length() - 1) : "");
                    // The event object is built by hand with code "100" and an empty msg, unlike
                    // the single picker's createEventWithSuccess.
                    jsonObject.put("code", "100");
                    jsonObject.put("obj", obj);
                    jsonObject.put("msg", "");
                    JSONObject event = GameProxyUtil.createEvent("doMultiPickImage", jsonObject);
                    GameProxyUtil.callUnity(event.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    JSONObject event = GameProxyUtil.createEventWithFail(
                            "doMultiPickImage",
                            ""
                    );
                    GameProxyUtil.callUnity(event.toString());
                }
            }
        } else {
            ImagePicker.onActivityResult(getActivity(), requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults) {
        // 6.0 动态请求权限回调
        ImagePicker.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    public void gameOpenPicker() {
        JSONObject mPickOnly = new JSONObject();
        mPickOnly.put("quality",85);
        mPickOnly.put("cropping",false);
        mPickOnly.put("maxEdge",1024);
        openPicker(mPickOnly);
    }

    public void gameOpenPickerWithCrop() {
        JSONObject mPickerWithCrop = new JSONObject();
        mPickerWithCrop.put("quality",85);
        mPickerWithCrop.put("cropping",true);
        mPickerWithCrop.put("maxEdge",1024);
        openPicker(mPickerWithCrop);
    }

    public void gameOpenMultiPicker(Params values) {
        String maxCount = values.getString("maxCount");
        // quality is turned into tenths by integer division and multiplied back in
        // openMultiPicker, so 85 becomes 8 and then 80. A missing or non-numeric quality throws
        // here. Game requests never show the camera.
        String quality  = String.valueOf(Integer.parseInt(values.getString("quality"))/10);
        String value = values.getString("value");

        openMultiPicker(maxCount, quality,false,value);
    }

    /**
     * Decodes only the bounds, so no pixels are loaded. A null MIME type or a zero width or height
     * means the file could not be read as an image.
     */
    private BitmapFactory.Options validateImage(String path) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        if (options.outMimeType == null || options.outWidth == 0 || options.outHeight == 0) {
            throw new Exception("Invalid image selected");
        }
        return options;
    }
}
