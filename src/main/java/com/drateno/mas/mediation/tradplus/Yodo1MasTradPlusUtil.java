/*
 * Parses an eCPM string into a double, logging and returning 0 for null or non-numeric input; for
 * example "1.25" gives 1.25 and "abc" gives 0.
 */
package com.drateno.mas.mediation.tradplus;

import com.drateno.mas.Yodo1MasLog;

public class Yodo1MasTradPlusUtil {
    public static double getTradPlusPrice(String ecpm) {
        double price = 0;
        try {
            price = Double.parseDouble(ecpm);
        } catch (Exception e) {
            Yodo1MasLog.d("getTradPlusPrice: ecpm: " + ecpm + " error: " + e.getMessage());
        }
        return price;
    }
}
