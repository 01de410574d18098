/*
 * Captures a panel's title, edges, padding, spacing, border, items and modifier. When invoked with
 * a composer, it passes all of them to SurfaceRenderer.drawPanel and returns the unit value.
 */
package unnamed;

import java.util.List;

public final class PanelLambda extends ArityLambda implements BinaryFunction {
    public final float $bottom;
    public final float $borderWidth;
    public final List $items;
    public final ElementModifier $modifier;
    public final float $padX;
    public final float $padY;
    public final float $right;
    public final float $spacing;
    public final String $title;
    public final float $top;
    /**
     * changedFlags is accepted but never stored.
     */
    public PanelLambda(String title, float right, float top, float bottom, float padX, float padY, float spacing, float borderWidth, List items, ElementModifier modifier, int changedFlags) {
        // Arity 2 matches the composer and changed arguments of invoke.
        super(2);
        this.$title = title;
        this.$right = right;
        this.$top = top;
        this.$bottom = bottom;
        this.$padX = padX;
        this.$padY = padY;
        this.$spacing = spacing;
        this.$borderWidth = borderWidth;
        this.$items = items;
        this.$modifier = modifier;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer uiComposer = (UiComposer) composer;
        ((Number) changed).intValue();
        // the renderer always gets the same fixed flag value
        SurfaceRenderer.drawPanel(this.$title, this.$right, this.$top, this.$bottom, this.$padX, this.$padY, this.$spacing, this.$borderWidth, this.$items, this.$modifier, uiComposer, 939524097);
        return UnitValue.INSTANCE;
    }
}
