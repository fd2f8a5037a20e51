/*
 * Binds the android_image key to the image mediator class name and gives PluginFactory three
 * pick-photo event names, each mapped to its own target, so no two events share a target.
 */
package sdk.proxy.gen;

import gf.roundtable.util.PluginFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 通过注册插件端口，插件把事件信息告诉系统
 */
public class android_image_bind_plugin {
    public static void registerPlugin(){
        PluginFactory.putPluginWithTitle("android_image", "sdk.proxy.mediator.BJMImageMediator");
    }

    public static void registerEvents(){
        Map<String, String> ms = new HashMap<>();
        ms.put("doPickPhoto", "gameOpenPicker");
        ms.put("doPickPhotoWithCrop", "gameOpenPickerWithCrop");
        ms.put("doMultiPickerPhoto", "gameOpenMultiPicker");
        PluginFactory.putPluginWithEvents("android_image", ms);
    }

    public static void registerRelated(){
    }
}
