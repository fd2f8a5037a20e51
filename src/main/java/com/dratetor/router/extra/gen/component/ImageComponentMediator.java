/*
 * Lazily creates one ImageComponent, registers it under "android_image" twice and gives it three
 * picker entries; there is no adjustComponent or initAutowired step.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.ImageComponent;

/**
 * 图片选取处理
 *@description: 图片选取处理
 *@class: ImageComponent
 */
public class ImageComponentMediator {
    /**
     * Assigned once, by the first init call.
     */
    private static ImageComponent component;

    public synchronized static void init() {
        if (component == null){
            component=new ImageComponent();
            ComponentProcess.initComponent(component,0,"android_image","android_image");
            // These entries stop after "0;3" with no trailing semicolon fields.
            EventMethodProcess.initEvent("doPickPhoto;gameOpenPicker;;0;3`doPickPhotoWithCrop;gameOpenPickerWithCrop;;0;3`doMultiPickerPhoto;gameOpenMultiPicker;Params;0;3",component);
        }
    }
}
