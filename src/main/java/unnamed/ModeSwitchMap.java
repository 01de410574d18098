/*
 * Maps the ordinals of MessageUtil.values(2) to switch labels: the first becomes 1, the second 2
 * and any others 0.
 */
package unnamed;

public abstract class ModeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MessageUtil.values(2).length];
        mapping[0] = 1;
        mapping[1] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
