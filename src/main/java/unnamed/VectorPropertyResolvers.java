/*
 * Default vector property lookup that ignores the config and the property and returns the supplied
 * default value. The Default variant simply delegates to it.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.VectorConfig;
import androidx.compose.ui.graphics.vector.VectorProperty;

public abstract class VectorPropertyResolvers {
    public static Object resolveProperty(VectorConfig config, VectorProperty property, Object defaultValue) {
        return defaultValue;
    }

    public static Object resolvePropertyDefault(VectorConfig config, VectorProperty property, Object defaultValue) {
        return resolveProperty(config, property, defaultValue);
    }
}
