/*
 * Chooses, from the device's ad services version, which fetcher serves topics requests. Callers
 * get an instance from the companion's create, then call fetch with a request and a continuation,
 * as a Kotlin suspending call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.privacysandbox.ads.adservices.internal.AdServicesInfo;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AdFetcher {
   public static final AdFetcher.Companion companion = new AdFetcher.Companion((DefaultConstructorMarker)null);

   /**
    * Takes a continuation, so Kotlin callers await it as a suspending call that yields a
    * GetTopicsResponse.
    */
   public abstract Object fetch(GetTopicsRequest request, Continuation<? super GetTopicsResponse> continuation);

   public static final class Companion {
      private Companion() {
      }

      @SuppressLint({"NewApi", "ClassVerificationFailure"})
      public final AdFetcher create(Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         // Version 5 or above gets ModernAdFetcher and exactly 4 gets LegacyAdFetcher. Anything
         // lower, such as 3, returns null, so callers must check for null.
         if (AdServicesInfo.INSTANCE.version() >= 5) {
            return new ModernAdFetcher(context);
         } else {
            return AdServicesInfo.INSTANCE.version() == 4 ? new LegacyAdFetcher(context) : null;
         }
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
