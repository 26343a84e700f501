package com.norvarel.framework.router;

import java.util.HashMap;
import java.util.Map;

/**
 * The router's registry: the route map that the route tables fill at start, and the parameter
 * injector classes found so far, keyed by the canonical name of the class they inject.
 */
public class AptHub {
    public static final Map<String, Class<?>> routeTable = new HashMap<>();
    public static final Map<String, Class<?>> injectors = new HashMap<>();
}
