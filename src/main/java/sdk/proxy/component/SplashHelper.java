/*
 * Overlays a full-window splash view on an activity and steps through a list of drawables, one
 * every mSecond seconds, then tells a listener that the sequence is complete. showSplash stores
 * its arguments in the singleton, init resolves image names to drawable ids and rebuilds the
 * handler and view, and show attaches the view and starts the runnable. The runnable advances
 * mImageIndex and reposts itself until every id has been shown. The view stays attached after
 * completion; only dissmiss cancels pending steps and removes it.
 */
package sdk.proxy.component;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dratetor.proxy.utils.ReflectUtil;
import com.dratetor.router.internal.Debugger;

import java.util.ArrayList;
import java.util.List;

public class SplashHelper {
    private static volatile SplashHelper instance;
    //启动画面容器控件
    private SplashView mSplashView;
    //图片id的列表
    private List<Integer> mListImageId = new ArrayList<>();
    //展示图片的索引值
    private int mImageIndex = 0;
    //handler
    private Handler mHandler;
    //每张画面展示时间,单位为秒
    private float mSecond;
    //显示画面的图片名称集合
    private List<String> mListImage;
    //activity
    private Activity mActivity;
    //启动画面展示状态的监听器
    private Listener mListener;
    //依次显示画面的任务
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mHandler == null) {
                return;
            }
            // With two ids and mSecond 1.5, the ids show at 0 and 1.5 seconds; at 3 seconds the
            // index is 2, past the last slot 1, so completion fires and nothing is reposted.
            if (mImageIndex > (mListImageId.size() - 1)) {
                if (mListener != null) {
                    Debugger.i("show splash complete");
                    mListener.splashComplete();
                    mHandler.removeCallbacks(this);
                }
            } else {
                Debugger.i("show next splash image");
                if (mSplashView != null) {
                    mSplashView.setSplashDrawable(mListImageId.get(mImageIndex));
                    mImageIndex += 1;
                }
                // The millisecond delay truncates the product, so 1.5 becomes 1500.
                mHandler.postDelayed(this, (int) (mSecond * 1000));
            }
        }
    };

    /**
     * Double-checked locking on the volatile field gives one shared instance, so every caller
     * works on the same view, index and listener.
     */
    public static SplashHelper getInstance() {
        if (instance == null) {
            synchronized (SplashHelper.class) {
                if (instance == null) {
                    instance = new SplashHelper();
                }
            }
        }
        return instance;
    }

    public void showSplash(Activity activity, float second, List<String> listImage, Listener listener) {
        try {
            mActivity = activity;
            mSecond = second;
            // The caller's list is kept by reference, so the names that init appends land in that
            // same list.
            mListImage = listImage;
            mListener = listener;

            if (init()) {
                show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dissmiss() {
        try {
            if (mHandler != null)
                mHandler.removeCallbacks(mRunnable);
            if (mSplashView != null) {
                ViewGroup parent = (ViewGroup) mActivity.getWindow().getDecorView();
                parent.removeView(mSplashView);
                mSplashView = null;
            }

            if (mListener != null)
                mListener.dismiss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void show() {
        try {
            if (mListener != null)
                mListener.splashStart();

            ViewGroup parent = (ViewGroup) mActivity.getWindow().getDecorView();
            parent.addView(mSplashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Posting instead of running directly shows the first image on the next pass of the
            // looper, after the view is attached.
            mHandler.post(mRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends bjm_splash and then bjm_splash_0, bjm_splash_1 and so on until the first missing id,
     * so with _0 and _1 present and _2 absent three names follow the caller's. An empty result
     * completes at once and returns false, so nothing is attached.
     */
    private boolean init() {
        if (ReflectUtil.getDrawableId(mActivity, "bjm_splash") > 0) {
            if (mListImage == null) {
                mListImage = new ArrayList<>();
            }
            mListImage.add("bjm_splash");

            int i = 0;
            while (ReflectUtil.getDrawableId(mActivity, "bjm_splash_" + i) > 0) {
                mListImage.add("bjm_splash_" + i);
                i++;
            }
        }

        if (mListImage == null || mListImage.size() == 0) {
            if (mListener != null)
                mListener.splashComplete();
            return false;
        }

        // Cancelling the old runnable and detaching the old view first keeps a repeated call from
        // stacking overlays or running two sequences.
        if (mHandler != null)
            mHandler.removeCallbacks(mRunnable);
        if (mSplashView != null && mSplashView.getParent() instanceof ViewGroup)
            ((ViewGroup) mSplashView.getParent()).removeView(mSplashView);
        // Handler() binds to the calling thread's looper, so this must run on a thread that has
        // one, normally the main thread.
        mHandler = new Handler();
        mSplashView = new SplashView(mActivity);
        // each splash steps through its own images from the first
        mListImageId.clear();
        mImageIndex = 0;
        for (int i = 0; i < mListImage.size(); i++) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setBackgroundColor(0);
            String imageName = mListImage.get(i);
            // Names without a drawable are skipped; if all are skipped the view is still attached
            // and the first run completes at once.
            int drawable = ReflectUtil.getDrawableId(mActivity, imageName);
            //插入图片drawable的id
            if (drawable > 0) {
                mListImageId.add(drawable);
            }
        }
        return true;
    }

    public interface Listener {
        void splashStart();

        void splashComplete();

        void dismiss();
    }
}
