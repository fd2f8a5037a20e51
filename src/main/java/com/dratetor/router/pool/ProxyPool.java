/*
 * Holds process-wide shared state for the router: role and project info, the Android context and
 * application, a key-value Params bag, an event listener, and a component predicate. By default
 * the predicate passes components whose status() is true. Language-aware string lookup is built on
 * the bag: the current language name is stored under a fixed key and falls back to the project
 * info. That name is then used as a prefix for resource names, so getString needs setContext to
 * have been called first.
 */
package com.dratetor.router.pool;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.dratetor.event.function.Predicate;
import com.dratetor.router.component.BaseComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.listener.ComponentBasicEventListener;
import com.dratetor.router.model.ProjectInfo;
import com.dratetor.router.model.RoleInfo;
import com.dratetor.router.utils.Params;

public class ProxyPool {
    private static volatile ProxyPool instance;
    private RoleInfo roleInfo = new RoleInfo();
    private ProjectInfo projectInfo = new ProjectInfo();
    private Context context;
    private Application application;
    /**
     * Key in mParams under which setCurrentLanguageName stores the chosen language.
     */
    private static final String PROJECT_LANGUAGE = "project.language";
    private Predicate<BaseComponent> predicate = new Predicate<BaseComponent>() {
        @Override
        public boolean apply(BaseComponent component) {
            return component.status();
        }
    };
    private Params mParams = new Params();
    private ComponentBasicEventListener componentBasicEventListener;

    /**
     * Same volatile double-checked lazy singleton as ComponentPool.
     */
    public static ProxyPool getInstance() {
        if (instance == null) {
            synchronized (ProxyPool.class) {
                if (instance == null) {
                    instance = new ProxyPool();
                }
            }
        }
        return instance;
    }

    public ComponentBasicEventListener getComponentBasicEventListener() {
        return componentBasicEventListener;
    }

    public void setComponentBasicEventListener(ComponentBasicEventListener componentBasicEventListener) {
        this.componentBasicEventListener = componentBasicEventListener;
    }

    public RoleInfo getRoleInfo() {
        return roleInfo;
    }

    public void setProjectInfo(ProjectInfo projectInfo) {
        this.projectInfo = projectInfo;
    }

    public ProjectInfo getProjectInfo() {
        return projectInfo;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void putField(String key, Object value) {
        mParams.put(key, value);
    }

    public Params getFields() {
        return mParams;
    }

    public <T> T getField(Class<T> cls, String key) {
        return getField(cls, key, null);
    }

    /**
     * A value of the wrong type makes cls.cast throw; that is logged and treated like a missing
     * key. Example: after putField("n", 5), getField(String.class, "n", "x") returns "x".
     */
    public <T> T getField(Class<T> cls, String key, T defaultValue) {
        Object obj = getFields().get(key);
        if (obj != null) {
            try {
                return cls.cast(obj);
            } catch (ClassCastException e) {
                Debugger.i(e.getMessage());
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public void setCurrentLanguageName(String languageName) {
        putField(PROJECT_LANGUAGE, languageName);
    }

    /**
     * An empty or non-String stored value falls back to the ProjectInfo language name.
     */
    public String getCurrentLanguageName() {
        String languageName = getField(String.class, PROJECT_LANGUAGE);
        return TextUtils.isEmpty(languageName) ? getProjectInfo().getLanguageName() : languageName;
    }

    public String getString(String key) {
        return getString(getCurrentLanguageName(), key);
    }

    /**
     * Looks up a string resource named languageName + "_" + key in the context's own package. For
     * example, language "en" and key "title" read en_title. getIdentifier gives 0 for an unknown
     * name, and Context.getString(0) then throws Resources.NotFoundException.
     */
    public String getString(String languageName, String key) {
        return getContext().getString(getStringId(getContext(), languageName + "_" + key));
    }

    private int getStringId(Context context, String key) {
        return getResourceId(context, key, "string");
    }

    private int getResourceId(Context context, String key, String typeName) {
        return context.getResources().getIdentifier(key, typeName, context.getPackageName());
    }

    /**
     * The raw types let a caller install a predicate of any element type in place of the
     * status-based default.
     */
    public Predicate getPredicate() {
        return predicate;
    }

    public void setPredicate(Predicate predicate) {
        this.predicate = predicate;
    }
}
