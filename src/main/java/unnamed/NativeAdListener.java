/*
 * Relays the mobile ads SDK's lifecycle callbacks for one NativeCardAd. Every event is logged with
 * the owner's tag. Clicks, impressions and load failures are also forwarded to the owner's
 * AdEvents listener, which is read through NativeCardAd's static accessor. A successful load is
 * only logged here, because NativeCardAd delivers the loaded view from its own native-ad callback.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdListener extends AdListener {
   final Context context;
   final NativeCardAd owner;

   @Override
   public void onAdClicked() {
      super.onAdClicked();
      Logger.getInstance().logInfo(this.context, NativeCardAd.getTag(this.owner) + StringDecoder.decode("",""));
      AdEvents.Listener listener = NativeCardAd.getListener(this.owner);
      // The call throws when NativeCardAd.load never stored a listener, so the call below only
      // runs with a set listener.
      if (listener == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("",""));
         listener = null;
      }

      listener.onAdClicked(this.context, this.owner.getAdInfo());
   }

   @Override
   public void onAdClosed() {
      super.onAdClosed();
      Logger.getInstance().logInfo(this.context, NativeCardAd.getTag(this.owner) + StringDecoder.decode("",""));
   }

   @Override
   public void onAdFailedToLoad(LoadAdError error) {
      Intrinsics.checkNotNullParameter(error, StringDecoder.decode("",""));
      super.onAdFailedToLoad(error);
      // The SDK's error code and message are logged so a failed request can be told apart from
      // others.
      Logger.getInstance().logInfo(this.context, NativeCardAd.getTag(this.owner) + StringDecoder.decode("","") + error.getCode() + StringDecoder.decode("","") + error.getMessage());
      AdEvents.Listener listener = NativeCardAd.getListener(this.owner);
      if (listener == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("",""));
         listener = null;
      }

      // The failure text repeats the tag, code and message, so the listener gets the same detail
      // that was logged.
      listener.onAdFailed(this.context, new AdError(NativeCardAd.getTag(this.owner) + StringDecoder.decode("","") + error.getCode() + StringDecoder.decode("","") + error.getMessage()));
   }

   @Override
   public void onAdImpression() {
      super.onAdImpression();
      Logger.getInstance().logInfo(this.context, NativeCardAd.getTag(this.owner) + StringDecoder.decode("",""));
      AdEvents.Listener listener = NativeCardAd.getListener(this.owner);
      if (listener == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("",""));
         listener = null;
      }

      listener.onAdImpression(this.context);
   }

   @Override
   public void onAdLoaded() {
      super.onAdLoaded();
      Logger.getInstance().logInfo(this.context, NativeCardAd.getTag(this.owner) + StringDecoder.decode("",""));
   }

   @Override
   public void onAdOpened() {
      super.onAdOpened();
      Logger.getInstance().logInfo(this.context, NativeCardAd.getTag(this.owner) + StringDecoder.decode("",""));
   }

   /**
    * loadAd passes the application context here, so listener callbacks receive that rather than
    * the activity.
    */
   NativeAdListener(Context context, NativeCardAd owner) {
      this.context = context;
      this.owner = owner;
   }
}
