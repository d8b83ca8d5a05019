package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

public abstract class AdFetcher {
   public static final AdFetcher.Companion companion = new AdFetcher.Companion((DefaultConstructorMarker)null);

   public abstract Object fetch(FetchRequest request, Continuation<? super FetchResult> continuation);

   public static final class Companion {
      private Companion() {
      }

      @SuppressLint({"NewApi", "ClassVerificationFailure"})
      public final AdFetcher create(Context context) {
         NullChecks.checkParameter(context, "context");
         if (VersionChecker.INSTANCE.getVersion() >= 5) {
            return new ModernAdFetcher(context);
         } else {
            return VersionChecker.INSTANCE.getVersion() == 4 ? new LegacyAdFetcher(context) : null;
         }
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
