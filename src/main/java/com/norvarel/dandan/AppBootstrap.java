package com.norvarel.dandan;

import com.norvarel.dandan.utils.ConfigUtils;
import com.norvarel.framework.router.AppRouteTable;
import com.norvarel.framework.router.AptHub;

/**
 * The app's setup at start: the routes, and the signed-in member's flags from the backend.
 */
public class AppBootstrap {

    public void init() {
        new AppRouteTable().handle(AptHub.routeTable);
        ConfigUtils.refresh();
    }
}
