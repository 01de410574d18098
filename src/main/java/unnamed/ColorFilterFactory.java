/*
 * Builds a BlendModeColorFilter from a long color and an int blend-mode code, converting them
 * through ColorConverter.toArgb and BlendModeMapper.toBlendMode after calling
 * ColorFilters.prepare().
 */
package unnamed;

import android.graphics.BlendModeColorFilter;

import org.jetbrains.annotations.NotNull;

public final class ColorFilterFactory {
    public static final ColorFilterFactory INSTANCE = new ColorFilterFactory();

    @NotNull
    public final BlendModeColorFilter createColorFilter(long color, int blendMode) {
        ColorFilters.prepare();
        return ColorFilters.create(ColorConverter.toArgb(color), BlendModeMapper.toBlendMode(blendMode));
    }
}
