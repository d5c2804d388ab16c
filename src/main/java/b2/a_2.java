// R8's name for ads-adservices' AdServicesInfo extension helper on SDK 31/32 (a.a() is extServicesVersionS,
// the AdServices extension level).
package b2;

import android.os.ext.SdkExtensions;

public final class a_2 {
    public static final a_2 a = new a_2();

    public int a() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }
}
