package unnamed;

import kotlin.KotlinVersion;

/** The version of the Kotlin runtime in use. */
final class Versions {

    static Version2 defaultVersion() {
        KotlinVersion current = KotlinVersion.CURRENT;
        return new Version2(current.getMajor(), current.getMinor(), current.getPatch());
    }
}
