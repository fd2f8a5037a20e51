/*
 * A layout inflated from a resource found by name, whose image view shows one splash bitmap at a
 * time as SplashHelper advances.
 */
package sdk.proxy.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dratetor.proxy.utils.ReflectUtil;

/**
 * Description: 启动画面容器控件
 */
public class SplashView extends RelativeLayout {
    private ImageView ivSplashFill = null;

    public SplashView(Context context) {
        super(context);
        init(context);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors share this, so the view is usable from code or from XML; the layout and
     * the image view id are looked up by name at run time.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(ReflectUtil.getLayoutId(context, "layout_ft_splash"), this);
        ivSplashFill = (ImageView) findViewById(ReflectUtil.getViewId(context, "iv_rt_splash_fill"));
    }

    public void setSplashDrawable(int res) {
        // 相同的源密度与目标密度,解码时不做缩放
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inDensity = 320;
        opts.inTargetDensity = 320;
        // The bitmap is decoded anew on every call and simply replaces the previous one in the
        // image view.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), res, opts);
        ivSplashFill.setImageBitmap(bitmap);
    }

}
