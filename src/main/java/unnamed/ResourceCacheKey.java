/*
 * Groups a color state list, a configuration and a theme's hash for use as a resource cache key.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ResourceCacheKey {
    public final ColorStateList colors;
    public final Configuration configuration;
    public final int themeHash;

    public ResourceCacheKey(ColorStateList colors,
                            Configuration configuration,
                            Resources.Theme theme) {
        this.colors = colors;
        this.configuration = configuration;
        // A null theme is stored as 0, and only the theme's hash is kept, not the theme itself.
        themeHash = theme != null ? theme.hashCode() : 0;
    }
}
