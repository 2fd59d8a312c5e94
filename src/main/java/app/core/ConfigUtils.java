/*
 * Static helpers to look up an interop callback option, merge two configs into an OptionsBundle,
 * and name a numeric result code.
 */
package app.core;

import interop.InteropConfig;

public final class ConfigUtils {

    /**
     * Returns defaultValue when the extender holds no value for InteropConfig.OPTION.
     */
    public static androidx.camera.core.CameraEventCallback findOption(InteropConfig extender, androidx.camera.core.CameraEventCallback defaultValue) {
        return extender.retrieveOption(InteropConfig.OPTION, defaultValue);
    }

    // Copies the base options and lays the extended options over them.
    public static Config mergeConfigs(Config extendedConfig, Config baseConfig) {
        MutableOptions mutableOptions;
        // Both inputs null gives the shared empty bundle; one null input is treated as having no
        // options.
        if (extendedConfig == null && baseConfig == null) {
            return OptionsBundle.EMPTY_BUNDLE;
        }
        if (baseConfig != null) {
            mutableOptions = MutableOptions.copyOf(baseConfig);
        } else {
            mutableOptions = MutableOptions.create();
        }
        if (extendedConfig != null) {
            for (Config.Option option : extendedConfig.listOptions()) {
                // Each extended option is inserted at its own priority; insertOption throws
                // IllegalArgumentException when both sides hold different values at
                // ALWAYS_OVERRIDE or both at REQUIRED.
                mutableOptions.insertOption(option, extendedConfig.getOptionPriority(option), extendedConfig.retrieveOption(option));
            }
        }
        return OptionsBundle.from(mutableOptions);
    }

    public static String resultName(int result) {
        if (result == 1) {
            return "OK";
        }
        if (result == 2) {
            return "BAD_CONFIG";
        }
        // Any code other than 1 or 2 gives the string "null".
        return "null";
    }
}
