package unnamed;

/** The version of the Kotlin runtime in use. */
final class Versions {

    static KotlinVersion defaultVersion() {
        kotlin.KotlinVersion current = kotlin.KotlinVersion.CURRENT;
        return new KotlinVersion(current.getMajor(), current.getMinor(), current.getPatch());
    }
}
