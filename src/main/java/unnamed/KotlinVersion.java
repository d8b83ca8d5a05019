/*
 * Represents a major.minor.patch version and packs it into one int. Comparison, equality and
 * hashing all work on that single number.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class KotlinVersion implements Comparable<KotlinVersion> {

   public static final KotlinVersion.Companion Companion = new KotlinVersion.Companion((DefaultConstructorMarker)null);
   public static final KotlinVersion DEFAULT;
   private final int major;
   private final int minor;
   private final int patch;
   /**
    * Major sits in bits 16 to 23, minor in bits 8 to 15 and patch in bits 0 to 7, so 1.9.22 packs
    * to 65536 + 2304 + 22 = 67862.
    */
   private final int packed;

   @Override
   public int compareTo(KotlinVersion other) {
      Intrinsics.checkNotNullParameter(other, "other");
      // Packed values lie between 0 and 16,777,215, so the difference cannot overflow; 1.10.0
      // (68096) sorts after 1.9.22 (67862).
      return this.packed - other.packed;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         KotlinVersion otherVersion = (KotlinVersion)((other instanceof KotlinVersion)?other:null);
         return otherVersion != null && this.packed == otherVersion.packed;
      }
   }

   @Override
   public int hashCode() {
      return this.packed;
   }

   @Override
   public String toString() {
      return "" + this.major + '.' + this.minor + '.' + this.patch;
   }

   public KotlinVersion(int major, int minor, int patch) {
      this.major = major;
      this.minor = minor;
      this.patch = patch;
      this.packed = this.packVersion(this.major, this.minor, this.patch);
   }

   private final int packVersion(int major, int minor, int patch) {
      boolean inRange;
      // Each part must be 0 to 255 so it fits its eight bits and cannot spill into the next part.
      if((new IntRange(0, 255)).contains(major) && (new IntRange(0, 255)).contains(minor) && (new IntRange(0, 255)).contains(patch)) {
         inRange = true;
      } else {
         inRange = false;
      }

      if(!inRange) {
         String message = "Version components are out of range: " + major + '.' + minor + '.' + patch;
         throw new IllegalArgumentException(message.toString());
      } else {
         return (major << 16) + (minor << 8) + patch;
      }
   }

   static {
      // Set once, when the class loads, from Versions.defaultVersion.
      DEFAULT = Versions.defaultVersion();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
