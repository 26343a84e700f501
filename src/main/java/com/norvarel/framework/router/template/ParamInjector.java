package com.norvarel.framework.router.template;

/**
 * Made by the router's code generator for each class with routed parameters: copies the
 * parameters that opened an Activity or Fragment into its fields.
 */
public interface ParamInjector {
    void inject(Object obj);
}
