package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import interop.InteropConfig;

@RunWith(RobolectricTestRunner.class)
public class LibOptionsTest {
    static final Config.Option<Integer> ROTATION = new ConfigOption<>("rotation", Integer.class);
    static final Config.Option<String> NAME = new ConfigOption<>("name", String.class);

    static final class Interop extends OptionsBundle implements InteropConfig {
        Interop(MutableOptions options) {
            super(options.options);
        }
    }

    @Test
    public void mergeLetsTheStrongerPriorityWinAndRejectsAnEqualPriorityClash() {
        MutableOptions base = MutableOptions.create();
        base.insertOption(ROTATION, Config.OptionPriority.OPTIONAL, 90);
        base.insertOption(NAME, Config.OptionPriority.REQUIRED, "base");
        MutableOptions extended = MutableOptions.create();
        extended.insertOption(ROTATION, Config.OptionPriority.REQUIRED, 180);

        Config merged = ConfigUtils.mergeConfigs(extended, base);
        assertEquals(180, (int) merged.retrieveOption(ROTATION));
        assertEquals(Config.OptionPriority.REQUIRED, merged.getOptionPriority(ROTATION));
        assertEquals(90, (int) merged.retrieveOptionWithPriority(ROTATION, Config.OptionPriority.OPTIONAL));
        assertEquals("base", merged.retrieveOption(NAME));
        assertEquals(2, merged.listOptions().size());
        assertEquals(1, base.getPriorities(ROTATION).size());

        MutableOptions clash = MutableOptions.create();
        clash.insertOption(NAME, Config.OptionPriority.REQUIRED, "other");
        assertThrows(IllegalArgumentException.class, () -> ConfigUtils.mergeConfigs(clash, base));
        assertSame(OptionsBundle.EMPTY_BUNDLE, ConfigUtils.mergeConfigs(null, null));
    }

    @Test
    public void missingOptionsThrowOrFallBackToTheDefault() {
        OptionsBundle empty = OptionsBundle.from(MutableOptions.create());
        assertEquals("Option does not exist: rotation",
                assertThrows(IllegalArgumentException.class, () -> empty.retrieveOption(ROTATION)).getMessage());
        assertEquals(7, (int) empty.retrieveOption(ROTATION, 7));
        assertTrue(empty.getPriorities(ROTATION).isEmpty());

        androidx.camera.core.CameraEventCallback fallback = new androidx.camera.core.CameraEventCallback();
        androidx.camera.core.CameraEventCallback callback = new androidx.camera.core.CameraEventCallback();
        assertSame(fallback, ConfigUtils.findOption(new Interop(MutableOptions.create()), fallback));
        MutableOptions withCallback = MutableOptions.create();
        withCallback.insertOption(InteropConfig.OPTION, Config.OptionPriority.OPTIONAL, callback);
        assertSame(callback, ConfigUtils.findOption(new Interop(withCallback), fallback));
    }

    @Test
    public void defaultSessionConfigIsOneEmptyCaptureConfig() {
        SessionConfigProvider provider = new SessionConfigProvider.DefaultSessionConfigProvider();
        CaptureConfig config = provider.getConfig();
        assertSame(config, provider.getConfig());
        assertEquals(0, provider.getPriority());
        assertEquals(-1, config.templateType);
        assertTrue(config.surfaces.isEmpty());
        assertTrue(config.implementationOptions.listOptions().isEmpty());
        assertTrue(config.tagBundle.keys().isEmpty());
    }
}
