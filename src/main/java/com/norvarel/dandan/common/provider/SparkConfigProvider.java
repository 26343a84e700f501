/*
 * Answers the SparkConfig service's cold-start reporting questions from remote feature switches.
 * Each getter first offers the call to the shared static hook; when the hook does not take over,
 * each of the three cold-start getters looks up a named feature through the AbSwitchService
 * obtained from ServiceManager. It logs what it found under the "coldOff" tag and falls back to a
 * default when the feature or its data is missing. getBizReportModel does no switch lookup and
 * returns null by default. Each MethodBeat enter number is matched by an exit with the same number
 * before every return.
 */
package com.norvarel.dandan.common.provider;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvarel.framework.core.service.QkServiceDeclare;
import com.norvarel.framework.core.service.ServiceManager;
import com.norvarel.open.qbase.abswitch.AbSwitchService;
import com.norvarel.open.qbase.abswitch.model.FeaturesItemModel;
import com.norvarel.open.qbase.sparkreport.BizReportModel;
import com.norvarel.open.qbase.sparkreport.SparkConfig;
import com.norvarel.qukan.patch.InvokeResult;
import com.norvarel.qukan.patch.MethodTrampoline;
import com.qtt.perfmonitor.trace.core.MethodBeat;

@QkServiceDeclare(
        api = SparkConfig.class,
        singleton = true
)
public class SparkConfigProvider implements SparkConfig {

    /**
     * Shared hook checked at the start of every getter; while it is null, the switch-based logic
     * runs.
     */
    public static MethodTrampoline sMethodTrampoline;

    @Override
    public boolean isOpenReportColdStart() {
        MethodBeat.i(2804);
        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 1912, this, new Object[0], Boolean.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                boolean result = (Boolean) invokeResult.value;
                MethodBeat.o(2804);
                return result;
            }
        }
        // The switch is looked up again on every call rather than cached, so a changed remote
        // value is seen on the next call.
        FeaturesItemModel darkModel = ServiceManager.getService(AbSwitchService.class).getFeature("dd_cold_start_report");
        if (darkModel != null) {
            Log.d("coldOff", "coldStartConfig: " + darkModel.name + " value: " + darkModel.enable);
            // Only an explicit enable of 0 turns reporting off: a missing feature or any other
            // value, such as 1 or 2, leaves the default of true.
            if (darkModel.enable == 0) {
                MethodBeat.o(2804);
                return false;
            }
        } else {
            Log.d("coldOff", "isOpenReportColdStart is null!");
        }
        MethodBeat.o(2804);
        return true;
    }

    @Override
    public String getColdStartVersion() {
        MethodBeat.i(2805);

        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 1913, this, new Object[0], String.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                String result = (String) invokeResult.value;
                MethodBeat.o(2805);
                return result;
            }
        }
        // The version comes from the feature's JSON config, not from its enable flag.
        FeaturesItemModel darkModel = ServiceManager.getService(AbSwitchService.class).getFeature("dd_cold_start_version");
        if (darkModel != null) {
            JsonObject jsonObject = darkModel.getConfig();
            Log.d("coldOff", "coldStartConfig: " + darkModel.name + " value: " + (jsonObject == null ? "null" : jsonObject.toString()));
            if (jsonObject != null) {
                // For a config of {"spark_cold_start_version":"v2"} this returns "v2"; a config
                // without that key, a null config or a missing feature all give "v1".
                JsonElement version = jsonObject.get("spark_cold_start_version");
                if (version != null) {
                    MethodBeat.o(2805);
                    return version.getAsString();
                }
            }
        } else {
            Log.d("coldOff", "coldStartVersion is null!");
        }
        MethodBeat.o(2805);
        return "v1";
    }

    @Override
    public boolean isShellSdkInitAsync() {
        MethodBeat.i(2806);

        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 1914, this, new Object[0], Boolean.TYPE);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                boolean result = (Boolean) invokeResult.value;
                MethodBeat.o(2806);
                return result;
            }
        }
        FeaturesItemModel darkModel = ServiceManager.getService(AbSwitchService.class).getFeature("dd_cold_start_shell_async");
        if (darkModel != null) {
            Log.d("coldOff", darkModel.name + " : " + darkModel.enable);
            // The default is the opposite of the report switch: only enable == 1 turns
            // asynchronous init on, while a missing feature or any other value gives false.
            if (darkModel.enable == 1) {
                MethodBeat.o(2806);
                return true;
            }
        } else {
            Log.d("coldOff", "isShellSdkInitAsync = null!");
        }
        MethodBeat.o(2806);
        return false;
    }

    @Override
    public BizReportModel getBizReportModel() {
        MethodBeat.i(2807);

        if (sMethodTrampoline != null) {
            InvokeResult invokeResult = sMethodTrampoline.invoke(1, 1915, this, new Object[0], BizReportModel.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                BizReportModel result = (BizReportModel) invokeResult.value;
                MethodBeat.o(2807);
                return result;
            }
        }
        MethodBeat.o(2807);
        // With no hook result there is no built-in business report model, so callers receive null.
        return null;
    }
}
