/*
 * Registers "com.GF.framework.YCBasic" with AutowiredProcess.initAutowired, under the class lock,
 * with empty first and third arguments.
 */
package com.GF.framework;

import com.dratetor.router.process.AutowiredProcess;

public class YCBasic$$Autowired {

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", "com.GF.framework.YCBasic", "");
    }

}
