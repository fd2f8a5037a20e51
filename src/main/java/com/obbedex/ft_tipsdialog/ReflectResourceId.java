package com.obbedex.ft_tipsdialog;

import android.content.Context;

/** Resource ids looked up by name in the app's package (0 when there is none). */
public class ReflectResourceId {

    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getViewId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
