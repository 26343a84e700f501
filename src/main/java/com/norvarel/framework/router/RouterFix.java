/*
 * Injects route parameters into an Activity or Fragment through a generated class named after the
 * given class plus a $$Router$$ParamInjector suffix. Injector classes are cached in
 * AptHub.injectors by canonical name, and a fresh instance is created on each call. Bad arguments,
 * a missing injector class, and exceptions from creating or running the injector are logged
 * through RLog instead of thrown.
 */
package com.norvarel.framework.router;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.norvarel.framework.router.template.ParamInjector;
import com.norvarel.framework.router.util.RLog;

public class RouterFix {

    public static void injectParams(Object obj, Class cls) {
        injectParamsReal(obj, cls);
    }

    private static void injectParamsReal(Object obj, Class<?> cls) {
        if (obj == null) {
            RLog.e("The obj you passed must be nonnull.");
        } else if (cls == null) {
            RLog.e("The cls you passed must be nonnull.");
        } else if (!cls.isAssignableFrom(obj.getClass())) {
            RLog.e("The cls you passed must be assignable from class of obj.");
        } else if ((obj instanceof Activity) || (obj instanceof Fragment) || (obj instanceof android.app.Fragment)) {
            String canonicalName = cls.getCanonicalName();
            Class<?> injectorClass = null;
            if (!AptHub.injectors.containsKey(canonicalName)) {
                try {
                    // On ClassNotFoundException nothing is cached, so the lookup is tried again on
                    // the next call.
                    injectorClass = Class.forName(canonicalName + "$$Router$$ParamInjector");
                    AptHub.injectors.put(canonicalName, injectorClass);
                } catch (ClassNotFoundException e) {
                    RLog.e("Inject params failed.", e);
                    return;
                }
            } else {
                injectorClass = AptHub.injectors.get(canonicalName);
            }
            try {
                ((ParamInjector) injectorClass.newInstance()).inject(obj);
            } catch (Exception e) {
                RLog.e("Inject params failed.", e);
            }
        } else {
            RLog.e("The obj you passed must be an instance of Activity or Fragment.");
        }
    }

}
