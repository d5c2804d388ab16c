// R8's name for ads-adservices' AdServicesInfo (a.a() is adServicesVersion, the extension level of SDK 33).
package b2;

import androidx.privacysandbox.ads.adservices.internal.AdServicesInfo;

public final class b_2 {
    public static final b_2 a = new b_2();

    public int a() {
        return AdServicesInfo.INSTANCE.version();
    }
}
