/*
 * Supplies fixed app identity and build settings as the AllsparkConfig service, registered as a
 * singleton through the annotation. Each getter first offers the call to the shared static hook
 * and falls back to its built-in answer when the hook is absent or declines. Only getChannel works
 * out its default at call time, by reading the channel for the current application through
 * ChannelUtils. Every getter brackets its work with MethodBeat enter and exit markers that carry
 * the same number, and the exit marker is emitted before each return, so the pair stays balanced
 * on both the hooked path and the default path.
 */
package com.norvarel.dandan.common.provider;

import com.norvarel.dandan.common.utils.ChannelUtils;
import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.service.QkServiceDeclare;
import com.norvarel.open.qbase.AllsparkConfig;
import com.norvarel.qukan.patch.InvokeResult;
import com.norvarel.qukan.patch.MethodTrampoline;
import com.qtt.perfmonitor.trace.core.MethodBeat;

/**
 * Registers this class under the AllsparkConfig api with singleton set; the class holds no
 * instance fields, so every instance answers the same way.
 */
@QkServiceDeclare(
        singleton = true,
        api = AllsparkConfig.class
)
public class AllsparkProvider implements AllsparkConfig {
    /**
     * Static hook shared by all instances; while it is null every getter returns its built-in
     * default, a constant except in getChannel.
     */
    public static MethodTrampoline sMethodTrampoline;

    /**
     * Empty: the only state is the static hook, so construction has nothing to set up.
     */
    public AllsparkProvider() {
    }

    @Override
    public String getAppId() {
        // Enter marker 2745 pairs with exit marker 2745 on both return paths below; each getter
        // uses its own marker number and its own hook id (1844 here), passing no arguments and the
        // expected return type.
        MethodBeat.i(2745);

        // The hook is read on every call rather than cached, so setting or clearing
        // sMethodTrampoline at runtime takes effect on the next call.
        if (sMethodTrampoline != null) {
            // A result is used only when the hook reports it as intercepted and not pass-through;
            // otherwise execution drops through to the fixed default below.
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 1844, this, new Object[0], String.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                String result = (String) invokeResult.value;
                // The exit marker is emitted before the hooked value is returned, so this early
                // return does not leave the enter marker unmatched.
                MethodBeat.o(2745);
                return result;
            }
        }

        MethodBeat.o(2745);
        return "9";
    }

    @Override
    public int getProductId() {
        MethodBeat.i(2746);

        if (sMethodTrampoline != null) {
            // Integer.TYPE is the primitive int class, so it tells the hook that the declared
            // return type is int, not Integer.
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 1845, this, new Object[0], Integer.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                // Unboxing cast: an intercepted, non-pass-through result that is null or not an Integer
                // would throw here rather than fall back to 16.
                int result = (Integer) invokeResult.value;
                MethodBeat.o(2746);
                return result;
            }
        }

        MethodBeat.o(2746);
        // Reached when there is no hook, the hook did not intercept, or it chose pass-through.
        return 16;
    }

    @Override
    public String getAppName() {
        MethodBeat.i(2747);

        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 1846, this, new Object[0], String.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                String result = (String) invokeResult.value;
                MethodBeat.o(2747);
                return result;
            }
        }

        MethodBeat.o(2747);
        return "ddsp";
    }

    @Override
    public boolean isDebug() {
        MethodBeat.i(2748);

        if (sMethodTrampoline != null) {
            // Boolean.TYPE likewise describes the primitive boolean return type to the hook.
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 1848, this, new Object[0], Boolean.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                boolean result = (Boolean) invokeResult.value;
                MethodBeat.o(2748);
                return result;
            }
        }

        MethodBeat.o(2748);
        // Without a hook, debug mode reads as off whatever the actual build is.
        return false;
    }

    @Override
    public String getBuildType() {
        MethodBeat.i(2749);

        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 1851, this, new Object[0], String.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                String result = (String) invokeResult.value;
                MethodBeat.o(2749);
                return result;
            }
        }

        MethodBeat.o(2749);
        // Default build type when the hook does not take over.
        return "release";
    }

    @Override
    public String getChannel() {
        MethodBeat.i(2750);

        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 1853, this, new Object[0], String.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                String result = (String) invokeResult.value;
                MethodBeat.o(2750);
                return result;
            }
        }

        MethodBeat.o(2750);
        // Unlike the constant defaults elsewhere, this one is read from the application object
        // returned by App.get() on every call, so it can differ from one installed app to another.
        return ChannelUtils.getChannel(App.get());
    }

    @Override
    public String getReportVersion() {
        MethodBeat.i(2751);

        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 1854, this, new Object[0], String.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                String result = (String) invokeResult.value;
                MethodBeat.o(2751);
                return result;
            }
        }

        MethodBeat.o(2751);
        return "3";
    }

    @Override
    public String getUserId() {
        MethodBeat.i(2752);

        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 1855, this, new Object[0], String.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                String result = (String) invokeResult.value;
                MethodBeat.o(2752);
                return result;
            }
        }

        MethodBeat.o(2752);
        // There is no built-in user id: callers get null unless the hook supplies a value.
        return null;
    }

    @Override
    public String getAppTag() {
        MethodBeat.i(2753);

        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 1856, this, new Object[0], String.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                String result = (String) invokeResult.value;
                MethodBeat.o(2753);
                return result;
            }
        }

        MethodBeat.o(2753);
        return "Qukan.dandan";
    }

    @Override
    public String getExtra() {
        MethodBeat.i(2754);

        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 1857, this, new Object[0], String.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                String result = (String) invokeResult.value;
                MethodBeat.o(2754);
                return result;
            }
        }

        MethodBeat.o(2754);
        // Like getUserId, the fallback is null, so callers must handle a missing extra value.
        return null;
    }
}
