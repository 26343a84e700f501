package com.norvarel.framework.router.template;

import java.util.Map;

/**
 * Puts routes (path to Activity class) into the router's route map.
 */
public interface RouteTable {
    void handle(Map<String, Class<?>> table);
}
