/*
 * Runs a standalone console check: it round-trips a small string map through fastjson
 * serialization and parsing, then reports whether a file at a fixed path exists.
 */
package com.obbedex.sdk.global;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Test {

    public static void main(String[] args) {
        Map<String,String> map = new HashMap<String,String>();  
        map.put("countryCode", "qwe");  
        map.put("languageCode", "qweq");  
        // The empty currency value stays in the map and is written to the JSON as an empty string.
        map.put("priceCurrencyCode", "");  
        System.out.println(map);
        System.out.println(map.toString());
        String s = JSONObject.toJSONString(map);
        System.out.println(s);
        
        // Parsing the JSON text back gives a JSONObject, so getString returns "qweq", the value
        // stored above.
        String parseObject = JSONObject.parseObject(s).getString("languageCode");
        System.out.println(parseObject);
        
        
       File file =  new File("/data/data/com.GF.PalaceM2_cn_cn.hwy_android_zhuoyou.zy/files/gamecache/screen.jpg");
       System.out.println(file);
       // exists() returns false when the path is absent or cannot be reached, which takes the
       // first branch.
       if(!file.exists()){
    	   System.out.println("不存在");
       }else{
    	   System.out.println("存在");
       }
       "qwe".toLowerCase();
        
    }

    
}
