/*
 * Writes a battery level and a charging flag into a Bundle, nested first under device and then
 * under battery.
 */
package unnamed;

import android.os.Bundle;

public final class BatteryStateBundler implements InfoApplier {
    public final boolean x;
    public final double y;

    public BatteryStateBundler(double batteryLevel, boolean charging) {
        this.y = batteryLevel;
        this.x = charging;
    }

    @Override // unnamed.InfoApplier
    public final void apply(Object obj) {
        Bundle bundle = (Bundle) obj;
        // Each child bundle is put back into its parent right after it is fetched, so the nested
        // device and battery bundles end up stored in the bundle passed in.
        Bundle deviceBundle = BundleUtil.childBundle(bundle, "device");
        bundle.putBundle("device", deviceBundle);
        Bundle batteryBundle = BundleUtil.childBundle(deviceBundle, "battery");
        deviceBundle.putBundle("battery", batteryBundle);
        batteryBundle.putBoolean("is_charging", this.x);
        batteryBundle.putDouble("battery_level", this.y);
    }
}
