/*
 * A RelativeLayout that inflates a splash layout found by name and keeps two image views from it,
 * one for a centered image and one for a stretched image. setType makes one of them visible, and
 * setSplashDrawable then puts the image into whichever view is visible, so the type should be set
 * before the drawable. Type values other than 0 and 1 leave both views' visibility unchanged.
 */
package sdk.proxy.mediator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dratetor.proxy.utils.ReflectUtil;

public class SplashView extends RelativeLayout {


    private ImageView ivSplash;
    private ImageView ivSplashFill = null;

    private final int SPLASH_CENTER = 0;
    private final int SPLASH_FILL_XY = 1;

    public SplashView(Context context){
        super(context);
        init(context);
    }

    public SplashView(Context context, AttributeSet attrs){
        super(context, attrs);
        init(context);
    }

    private void init (Context context) {
        LayoutInflater.from(context).inflate(ReflectUtil.getLayoutId(context, "layout_ft_splash"), this);
        ivSplash = (ImageView)findViewById(ReflectUtil.getViewId(context, "iv_rt_splash"));
        ivSplashFill = (ImageView)findViewById(ReflectUtil.getViewId(context, "iv_rt_splash_fill"));
    }

    public void setType(int splashType){
        if(splashType == SPLASH_CENTER){
            ivSplash.setVisibility(View.VISIBLE);
            ivSplashFill.setVisibility(View.GONE);
        }else if(splashType == SPLASH_FILL_XY){
            ivSplash.setVisibility(View.GONE);
            ivSplashFill.setVisibility(View.VISIBLE);
        }
    }

    public void setSplashDrawable(int resid){
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Equal source and target densities stop BitmapFactory from scaling for the screen
        // density, so the bitmap keeps its pixel size.
        options.inDensity = 320;
        options.inTargetDensity = 320;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resid, options);
        // If neither view is visible, the decoded bitmap is not shown anywhere.
        if(ivSplash.getVisibility() == View.VISIBLE){
            ivSplash.setImageBitmap(bitmap);
        }else if(ivSplashFill.getVisibility() == View.VISIBLE){
            ivSplashFill.setImageBitmap(bitmap);
        }
    }


}
