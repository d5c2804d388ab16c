/*
 * Reads the SDK level once and tells whether the platform is Vanilla Ice Cream or later, also
 * counting a pre-release Upside Down Cake build whose codename sorts at or after it; loading the
 * object queries SDK extension versions on R and later.
 */
package os.compat

import android.os.Build
import java.util.Locale

import android.os.ext.SdkExtensions as ExtensionVersionReader

object BuildVersion {
    private val sdkInt: Int = Build.VERSION.SDK_INT

    init {
        // Extension versions are queried once; the results are not kept
        if (sdkInt >= Build.VERSION_CODES.R) {
            ExtensionVersionReader.getExtensionVersion(Build.VERSION_CODES.R)
        }
        if (sdkInt >= Build.VERSION_CODES.R) {
            ExtensionVersionReader.getExtensionVersion(Build.VERSION_CODES.S)
        }
        if (sdkInt >= Build.VERSION_CODES.R) {
            ExtensionVersionReader.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }
        if (sdkInt >= Build.VERSION_CODES.R) {
            ExtensionVersionReader.getExtensionVersion(1000000)
        }
    }

    @JvmStatic
    fun isVanillaIceCreamOrLater(): Boolean {
        // For example SDK 34 with codename VanillaIceCream compares equal after uppercasing and
        // passes, while SDK 34 with codename REL fails.
        return sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM
                || (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && "REL" != Build.VERSION.CODENAME
                && Build.VERSION.CODENAME.uppercase(
            Locale.ROOT
        )
            .compareTo("VanillaIceCream".uppercase(Locale.ROOT)) >= 0)
    }
}
