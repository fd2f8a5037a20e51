/*
 * Registers LoginObserver with AutowiredProcess using empty field and type lists, so nothing is
 * declared for injection.
 */
package com.GF.framework.observer;

import com.dratetor.router.process.AutowiredProcess;

public class LoginObserver$$Autowired {

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", "com.GF.framework.observer.LoginObserver", "");
    }

}
