package sdk.proxy.protocol;

/**
 * 与反射相关工具的协议
 *
 */
public interface ReflectToolProtocol {

    /**
     * 获取字符串id
     * @param name 字符串名字
     * @return id
     */
    int getStringId(String name);

    /**
     * 获取View的id
     * @param str view名字
     * @return id
     */
    int getViewId(String str);

    /**
     * 获取style的id
     * @param name style名字
     * @return id
     */
    int getStyleId(String name);

    /**
     * 在给定的实例对象上执行一个方法
     * @param target 目标实例对象
     * @param methodName 方法名
     * @param argValues 参数
     */
    void invoke(Object target, String methodName, Object... argValues);

    /**
     * 使用给定的反射方法
     * @param targetClassName 目标类名
     * @param targetMethod 方法名
     * @param targetArgs 参数类型
     * @param targetArgValue 参数值
     */
    void invoke(String targetClassName, String targetMethod,
                Class<?>[] targetArgs, Object... targetArgValue);

    /**
     * 类名 + 方法名 + 参数
     * @param targetClassName 目标类名
     * @param targetMethod 方法名
     * @param args 参数
     */
    void invoke(String targetClassName, String targetMethod, Object[] args);

    /**
     * 强制反射指定类下的指定方法
     *
     * @param mClass 类
     * @param methodName 方法名
     * @param mClassObject 实例
     * @param argsType 参数类型
     * @param argValues 参数值
     */
    void invoke(String mClass, String methodName,
                Object mClassObject, Class<?>[] argsType, Object... argValues);

    /**
     * 获取Drawable的资源Id
     * @param name drawable名字
     * @return 资源Id
     */
    int getDrawableId(String name);

    /**
     * 获取Color的资源Id
     * @param name color名字
     * @return 资源Id
     */
    int getColorId(String name);

    /**
     * 获取Dimen的资源Id
     * @param name dimen名字
     * @return 资源Id
     */
    int getDimenId(String name);

    /**
     * 获取Anim的资源Id
     * @param name anim名字
     * @return 资源Id
     */
    int getAnimId(String name);

    /**
     * 获取Array的资源Id
     * @param name array名字
     * @return 资源Id
     */
    int getArrayId(String name);

    /**
     * 获取Layout的资源Id
     * @param name layout名字
     * @return 资源Id
     */
    int getLayoutId(String name);

    /**
     * 获取Raw的资源Id
     * @param name raw名字
     * @return 资源Id
     */
    int getRawId(String name);

    /**
     * 获取StringArray
     * @param name StringArray名字
     * @return stringArray
     */
    String[] getStringArray(String name);

    /**
     * 获取给定类型资源Id
     * @param name 资源名字
     * @param className 资源类型
     * @return 资源Id
     */
    int getResourceId(String name, String className);
}
