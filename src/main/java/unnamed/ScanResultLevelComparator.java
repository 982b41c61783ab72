/*
 * Orders Wi-Fi scan results by signal level, strongest first.
 */
package unnamed;

import android.net.wifi.ScanResult;

import java.util.Comparator;

public final class ScanResultLevelComparator implements Comparator {
    public int compareLevels(ScanResult r1, ScanResult r2) {
        // Example: r1 at -40 and r2 at -70 give -30, so r1 sorts first.
        return r2.level - r1.level;
    }

    public int compare(Object obj1, Object obj2) {
        ScanResult r1 = (ScanResult) obj1;
        ScanResult r2 = (ScanResult) obj2;
        return compareLevels(r1, r2);
    }
}
