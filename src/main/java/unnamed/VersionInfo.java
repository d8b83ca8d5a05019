/*
 * Immutable value made of a major number, a minor number and a non-null label, with equality and
 * hashing over all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VersionInfo {
    private final int major;
    private final String label;
    private final int minor;

    public VersionInfo(int major, int minor, String label) {
        // Rejecting a null label here lets equals and hashCode use it without guarding.
        Intrinsics.checkNotNull(label, StringDecoder.decode("", ""));
        this.major = major;
        this.minor = minor;
        this.label = label;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VersionInfo)) {
            return false;
        }
        VersionInfo versionInfo = (VersionInfo) obj;
        if (this.major != versionInfo.major) {
            return false;
        }
        if (this.minor != versionInfo.minor) {
            return false;
        }
        return Intrinsics.areEqual(this.label, versionInfo.label);
    }

    @Override
    public int hashCode() {
        // For major 1 and minor 2 this gives (1*31+2)*31 = 1023, plus the label's hash.
        return (((this.major * 31) + this.minor) * 31) + this.label.hashCode();
    }

    @Override
    public String toString() {
        // Writes major, minor and label in that order between separator strings from
        // StringDecoder, then a closing parenthesis.
        StringBuilder sb = new StringBuilder(StringDecoder.decode("", ""));
        sb.append(this.major);
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.minor);
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.label);
        sb.append(')');
        return sb.toString();
    }
}
