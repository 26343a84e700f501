/*
 * Exposes one static init that builds an AppBootstrap and runs its init.
 */
package com.norvarel.framework.router;

import com.norvarel.dandan.AppBootstrap;

public class AppExtends {

    public static void init() {
        new AppBootstrap().init();

    }

}
