/*
 * Shows a full-screen slideshow of splash drawables over the current activity and removes it on
 * request. showSplash stores the listener, then init turns image names into drawable ids (adding
 * any bundled bjm_splash and numbered bjm_splash_N drawables) and creates the handler and
 * SplashView. show then attaches the view to the window's decor view and posts the runnable, which
 * shows one image per interval and calls splashComplete after the last one. dissmissSplash
 * detaches the view and calls the listener's dismiss. The state is kept on the shared instance
 * returned by getInstance.
 */
package sdk.proxy.mediator;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.ReflectUtil;

import java.util.ArrayList;
import java.util.List;

import sdk.protocol.base.RTGlobal;

public class BJMSplashFunction {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile BJMSplashFunction instance;
    /**
     * Only names that resolve to a drawable id greater than 0 are added, in list order.
     */
    private List<Integer> listImageId = new ArrayList<>();
    /**
     * Position in listImageId of the next image to show.
     */
    private int imageIndex = 0;
    private ViewGroup rootViewGroup = null;
    private SplashView splashView = null;
    private ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Seconds each image stays on screen; the runnable multiplies it by 1000 to get the delay in
     * milliseconds.
     */
    private float mSecond = 0;
    private Handler handler = null;
    /**
     * Set by the runnable after the last image; dismiss(String) needs both this and isGameCall
     * before it removes the view.
     */
    private boolean isComplete = false;
    private boolean isGameCall = false;
    private Listener mListener;

    public static BJMSplashFunction getInstance() {
        if (instance == null) {
            synchronized (BJMSplashFunction.class) {
                if (instance == null) {
                    instance = new BJMSplashFunction();
                }
            }
        }
        return instance;
    }

    /**
     * An exception thrown by init or show is printed and swallowed, so the caller then gets no
     * callback at all.
     */
    public void showSplash(float second, List<String> splashIds, Listener listener) {
        try {
            this.mListener = listener;
            if (init(RTGlobal.getInstance().getContext(), splashIds, second)) {
                LogUtil.i("splash function show splash");
                show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * callNum is ignored; the call goes straight to the private dissmissSplash.
     */
    public void dissmissSplash(String callNum) {
        dissmissSplash();
    }


    /**
     * Returns false after reporting completion when there are no names to show. mListener is read
     * here, so showSplash has to set it first. The bundled names are appended to the caller's list
     * itself.
     */
    private boolean init(Context context, List<String> splashIds, float second) {
        if (ReflectUtil.getDrawableId(context, "bjm_splash") > 0) {
            if (splashIds == null) {
                splashIds = new ArrayList<>();
            }
            splashIds.add("bjm_splash");
            // Probes numbered names until one is missing: with bjm_splash_0 and bjm_splash_1
            // present and bjm_splash_2 absent, two names are added and the scan stops, so a gap in
            // the numbering hides any later images.
            for (int i = 0; ReflectUtil.getDrawableId(context, "bjm_splash_" + i) > 0; i++) {
                splashIds.add("bjm_splash_" + i);
            }
        }
        if (splashIds == null || splashIds.size() == 0) {
            mListener.splashComplete();
            return false;
        }
        handler = new Handler();
        mSecond = second;
        splashView = new SplashView(context);
        rootViewGroup = (ViewGroup) RTGlobal.getInstance().getActivity().findViewById(android.R.id.content);
        // Names with no matching drawable are dropped, so three names with one unknown leave two
        // ids to show.
        for (int i = 0; i < splashIds.size(); i++) {
            ImageView defaultWelcomePageView = new ImageView(context);
            defaultWelcomePageView.setBackgroundColor(Color.TRANSPARENT);
            int resID = ReflectUtil.getDrawableId(context, splashIds.get(i));
            if (resID > 0) {
                listImageId.add(resID);
            }
        }
        return true;
    }

    /**
     * splashStart fires before the view is attached. Posting rather than delaying shows the first
     * image on the next pass of the message loop.
     */
    private void show() {
        try {
            if (mListener != null) {
                mListener.splashStart();
            }
            ViewGroup mDecorView = (ViewGroup) RTGlobal.getInstance().getActivity().getWindow().getDecorView();
            mDecorView.addView(splashView, layoutParams);
            handler.post(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismiss() {
        dissmissSplash();
    }

    /**
     * The view is removed only once a "1" call and completion have both happened, in either order;
     * both flags are then cleared for the next pair.
     */
    private void dismiss(String callNum) {
        if("1".equals(callNum)) {
            isGameCall = true;
        }
        if ((isGameCall) && isComplete) {
            isComplete = false;
            isGameCall = false;
            dissmissSplash();
        }
    }

    /**
     * Trace with two ids and 1.5 seconds: the first run shows id 0 and reposts after 1500 ms, the
     * second shows id 1, and the third finds index 2 past the end and completes. If mListener is
     * null at that point, nothing happens and nothing is reposted.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run()
        {
            if (handler != null) {
                if (imageIndex > (listImageId.size() - 1)) {
                    if (mListener != null) {
                        isComplete = true;
                        LogUtil.i("show splash complete");
                        mListener.splashComplete();
                        handler.removeCallbacks(runnable);
                    }
                } else {
                    LogUtil.i("show next splash image");
                    if (splashView != null) {
                        splashView.setSplashDrawable(listImageId.get(imageIndex));
                        imageIndex++;
                    }
                    // The cast truncates, so 1.5 seconds gives 1500 ms and 0.0004 seconds gives 0.
                    handler.postDelayed(this, (int) (mSecond * 1000));
                }
            }
        }
    };

    /**
     * splashView is set to null after removal, so a second call skips the view work but still
     * calls the listener's dismiss.
     */
    private void dissmissSplash() {
        try
        {
            if(splashView != null) {
                LogUtil.i("splash function dissmiss splash");
                ViewGroup mDecorView = (ViewGroup) RTGlobal.getInstance().getActivity().getWindow().getDecorView();
                mDecorView.removeView(splashView);
                splashView = null;
            }
            if(mListener != null){
                mListener.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks in firing order: start when the view is attached, complete after the last image,
     * dismiss when the view is removed.
     */
    public interface Listener {

        void splashStart();

        void splashComplete();

        void dismiss();
    }

}
