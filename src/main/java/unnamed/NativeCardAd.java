/*
 * Loads one native ad through the mobile ads SDK and renders it as a card view for an AdEvents
 * listener. load reads options from the item's config extras, may preload, then asks AdHelper for
 * consent. The consent result is moved onto the UI thread and, if granted, loadAd builds an
 * AdLoader. When the SDK returns an ad, onNativeAdLoaded stores it, destroying any earlier one,
 * and builds the view with createView if the listener wants one. It then reports success or
 * failure and routes paid events to AdHelper. The current ad, listener and config are shared
 * fields, and destroy releases the ad.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.obrobex.admanager.R;

import java.util.List;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NativeCardAd extends MediationAdapter {
   /**
    * Prefix for log lines, getId and every AdError message.
    */
   private final String tag = StringDecoder.decode("","");
   /**
    * Set in load before consent is requested; handleConsentResult throws if it is still unset.
    */
   private AdConfig config;
   /**
    * Passed to setAdChoicesPlacement; the KEY_COUNT extra overrides the default of 1.
    */
   private int adChoicesPlacement = 1;
   /**
    * The latest loaded ad. onNativeAdLoaded replaces it and destroys the old one, and destroy
    * clears it.
    */
   private NativeAd nativeAd;
   private boolean preloadEnabled;
   private boolean consentRequired;
   /**
    * Layout that onNativeAdLoaded inflates through createView; the KEY_LAYOUT extra overrides it.
    */
   private int layoutId = R.layout.ad_native_card;
   /**
    * Empty until loadAd runs; getId, getAdInfo and paid-event reports read it.
    */
   private String adUnitId = "";
   private AdEvents.Listener listener;
   private String extra;
   private boolean skipCover;
   /**
    * Width in pixels that, divided by aspectRatio, gives the media view's height.
    */
   private float maxWidth;
   /**
    * Width-to-height ratio of the cover; createView replaces it with the first image's ratio when
    * that falls in range, and the new value carries over to later calls.
    */
   private float aspectRatio = 1.7758986F;

   /**
    * Keys read from the config extras in load. KEY_COUNT sets adChoicesPlacement, KEY_SKIP sets
    * skipCover and KEY_WIDTH sets maxWidth.
    */
   public static final String KEY_COUNT = StringDecoder.decode("","");
   public static final String KEY_LAYOUT = StringDecoder.decode("","");
   public static final String KEY_PRELOAD = StringDecoder.decode("","");
   public static final String KEY_EXTRA = StringDecoder.decode("","");
   public static final String KEY_CONSENT = StringDecoder.decode("","");
   public static final String KEY_SKIP = StringDecoder.decode("","");
   public static final String KEY_WIDTH = StringDecoder.decode("","");

   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   /**
    * Static accessors let NativeAdListener read these private fields.
    */
   public static final AdEvents.Listener getListener(NativeCardAd ad) {
      return ad.listener;
   }

   public static final String getTag(NativeCardAd ad) {
      return ad.tag;
   }

   /**
    * Synchronized with createView, so the ad is not released while a view is being built. Errors
    * are logged rather than thrown, and clearing the field makes a second call do nothing.
    */
   @Override
   public synchronized void destroy(Activity activity) {
      Context ctx = activity;

      try {
         if (this.nativeAd != null) {
            this.nativeAd.destroy();
         }

         this.nativeAd = null;
      } catch (Throwable e) {
         Logger.getInstance().logError(ctx, e);
      }

   }

   @Override
   public String getId() {
      // Joins the tag and the formatted unit id with "@".
      return tag + "@" + formatId(adUnitId);
   }

   @Override
   public void load(Activity activity, AdItem item, AdEvents.Listener listener) {
      Logger.getInstance().logInfo(activity, tag + StringDecoder.decode("",""));
      // An activity, item, config and listener are all required. If any is missing, the failure is
      // reported below.
      if (activity != null && item != null && item.getConfig() != null && listener != null) {
         // Stored before any later check, so failure callbacks and NativeAdListener can reach it.
         this.listener = listener;
         // Devices below API 19 fail at once without requesting consent.
         if (Build.VERSION.SDK_INT < 19) {
            listener.onAdFailed(activity, new AdError(tag + StringDecoder.decode("","")));
            return;
         }

         AdConfig itemConfig = item.getConfig();
         Intrinsics.checkNotNullExpressionValue(itemConfig, StringDecoder.decode("",""));
         config = itemConfig;

         if(config != null)
         {
            // Without extras, fields keep their defaults or values from an earlier load.
            if(config.getExtras() != null)
            {
               preloadEnabled = config.getExtras().getBoolean(KEY_PRELOAD);
               adChoicesPlacement = config.getExtras().getInt(KEY_COUNT, 1);
               layoutId = config.getExtras().getInt(KEY_LAYOUT, R.layout.ad_native_card);
               extra = config.getExtras().getString(KEY_EXTRA, "");
               skipCover = config.getExtras().getBoolean(KEY_SKIP, skipCover);
               // Defaults to 90% of the display width; a 1080-pixel-wide screen gives 972.
               maxWidth = config.getExtras().getFloat(KEY_WIDTH, activity.getResources().getDisplayMetrics().widthPixels * 0.9f);
               consentRequired = config.getExtras().getBoolean(KEY_CONSENT);
            }
         }

         if (preloadEnabled) {
            Preloader.preload();
         }

         // The consent answer may arrive on another thread; onConsentChecked moves it to the UI
         // thread.
         AdHelper.requestConsent(activity, consentRequired, granted -> onConsentChecked(activity, this, listener, granted));
         return;
      }

      // Reached when a precondition failed. There is nobody to notify without a listener, so that
      // case throws.
      if (listener == null) {
         throw new IllegalArgumentException(this.tag + StringDecoder.decode("",""));
      } else {
         listener.onAdFailed(activity, new AdError(this.tag + StringDecoder.decode("","")));
      }
   }

   /**
    * Builds a new AdInfo on each call with the current adUnitId, which is empty before loadAd.
    */
   public AdInfo getAdInfo() {
      return new AdInfo(StringDecoder.decode("",""), StringDecoder.decode("",""), adUnitId, null);
   }

   /**
    * Returns null in several cases: when there is no ad, when its headline and body match a
    * blocked term, when a video ad meets skipCover or the active flag, or when any step throws.
    * With isFragment true, the image-ratio check and media view setup are skipped.
    */
   public synchronized View createView(Activity activity, int layoutId, boolean isFragment) {
      Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("",""));
      Context ctx = activity.getApplicationContext();
      Logger.getInstance().logInfo(ctx, tag + StringDecoder.decode("",""));

      try {
         NativeAdView nativeAdView = null;
         NativeAd nativeAd = this.nativeAd;
         if (nativeAd != null && !Prefs.matchesBlockedTerm(ctx, nativeAd.getHeadline() + " " + nativeAd.getBody())) {
            if (!isFragment) {
               List<NativeAd.Image> images = nativeAd.getImages();
               Intrinsics.checkNotNullExpressionValue(images, StringDecoder.decode("",""));
               NativeAd.Image image;
               // Only the first image is used to measure the ratio.
               if (images != null && !images.isEmpty()) {
                  image = images.get(0);
               } else {
                  image = null;
               }

               if (image != null) {
                  try {
                     Drawable drawable = image.getDrawable();
                     if (drawable != null) {
                        // A 1200x628 image gives about 1.91 and is taken. A square 1000x1000 image
                        // gives 1.0, so the previous ratio stays.
                        float aspect = (float)drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                        // only take the image's ratio when it is within a sensible landscape range
                        if (1.25F <= aspect && aspect <= 2.0F) {
                           this.aspectRatio = aspect;
                        }

                        Logger.getInstance().logInfo(ctx, tag + StringDecoder.decode("","") + drawable.getIntrinsicWidth() + "/" + drawable.getIntrinsicHeight() + StringDecoder.decode("","") + (float)drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight());
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }

               try {
                  MediaContent mediaContent = nativeAd.getMediaContent();
                  // Video ads return the still-null view when skipCover or the active flag is set.
                  // A failure while checking is printed and the build continues.
                  if (mediaContent != null && mediaContent.hasVideo()) {
                     if (this.skipCover) {
                        return nativeAdView;
                     }
                     if (Prefs.isActiveFlag(ctx)) {
                        return nativeAdView;
                     }
                  }
               } catch (Throwable e) {
                  e.printStackTrace();
               }
            }

            // Inflated without a parent, so it is attached only by the addView below.
            View adView = LayoutInflater.from(activity).inflate(layoutId, null);
            // The NativeAdView wraps the card, and its asset views are registered so the SDK knows
            // which views show the headline, body, action and icon.
            nativeAdView = new NativeAdView(ctx.getApplicationContext());
            nativeAdView.addView(adView);
            nativeAdView.setHeadlineView(adView.findViewById(R.id.ad_title_textview));
            nativeAdView.setBodyView(adView.findViewById(R.id.ad_describe_textview));
            nativeAdView.setCallToActionView(adView.findViewById(R.id.ad_action_button));
            nativeAdView.setIconView(adView.findViewById(R.id.ad_icon_imageview));
            // The static cover image is hidden and a MediaView is placed in the cover container
            // instead.
            if (!isFragment) {
               ((ImageView)adView.findViewById(R.id.ad_cover_imageview)).setVisibility(View.GONE);
               LinearLayout coverLayout = (LinearLayout)adView.findViewById(R.id.ad_cover_mediaview);
               coverLayout.setVisibility(View.VISIBLE);
               MediaView mediaView = new MediaView(ctx);
               mediaView.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
               // Height is maxWidth divided by aspectRatio; for example, 972 / 1.7758986 gives 547
               // pixels.
               mediaView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(this.maxWidth / this.aspectRatio)));
               coverLayout.addView(mediaView);
               // Image children the SDK adds to the MediaView will keep their aspect ratio.
               mediaView.setOnHierarchyChangeListener(new HierarchyAdjustListener());
               nativeAdView.setMediaView(mediaView);
               MediaContent content = nativeAd.getMediaContent();
               if (content != null) {
                  mediaView.setMediaContent(content);
               }
            }

            View headlineView = nativeAdView.getHeadlineView();
            // Throws if the layout lacks this view. The catch below turns that into a null result.
            Intrinsics.checkNotNull(headlineView, StringDecoder.decode("",""));
            ((TextView)headlineView).setText(nativeAd.getHeadline());
            View bodyView = nativeAdView.getBodyView();
            Intrinsics.checkNotNull(bodyView, StringDecoder.decode("",""));
            ((TextView)bodyView).setText(nativeAd.getBody());
            View callToActionView = nativeAdView.getCallToActionView();
            Intrinsics.checkNotNull(callToActionView, StringDecoder.decode("",""));
            ((TextView)callToActionView).setText(nativeAd.getCallToAction());
            NativeAd.Image icon = nativeAd.getIcon();
            // With no icon asset, the icon view is hidden rather than left empty.
            if (icon != null) {
               View iconView = nativeAdView.getIconView();
               Intrinsics.checkNotNull(iconView, StringDecoder.decode("",""));
               ((ImageView)iconView).setImageDrawable(icon.getDrawable());
            } else {
               View iconView = nativeAdView.getIconView();
               Intrinsics.checkNotNull(iconView, StringDecoder.decode("",""));
               ((ImageView)iconView).setVisibility(View.GONE);
            }

            // Bound only after every asset view is filled in.
            nativeAdView.setNativeAd(nativeAd);
         }

         return nativeAdView;
      } catch (Throwable e) {
         Logger.getInstance().logError(ctx, e);
         return null;
      }
   }

   /**
    * Posts to the UI thread because loading and view building touch views and the activity.
    */
   private static final void onConsentChecked(Activity activity, NativeCardAd ad, AdEvents.Listener listener, boolean granted) {
      Intrinsics.checkNotNullParameter(ad, StringDecoder.decode("",""));
      activity.runOnUiThread(() -> handleConsentResult(granted, ad, activity, listener));
   }

   private static final void handleConsentResult(boolean granted, NativeCardAd ad, Activity activity, AdEvents.Listener listener) {
      Intrinsics.checkNotNullParameter(ad, StringDecoder.decode("",""));
      // When granted, the config stored by load is used. When refused, a failure is reported if a
      // listener exists.
      if (granted) {
         AdConfig config = ad.config;
         if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("",""));
            config = null;
         }

         ad.loadAd(activity, config);
      } else if (listener != null) {
         listener.onAdFailed(activity, new AdError(ad.tag + StringDecoder.decode("","")));
      }

   }

   private final void loadAd(Activity activity, AdConfig config) {
      Context applicationContext = activity.getApplicationContext();

      try {
         String id = config.getAdUnitId();
         // Logs the unit id in debug builds only.
         if (AppFlags.debug) {
            Log.e(StringDecoder.decode("",""), this.tag + StringDecoder.decode("","") + id);
         }

         // SDK initialization is skipped when the app is limited or offline, but the request below
         // is still attempted.
         if (!AppFlags.isLimited(applicationContext) && !AdNetworkState.isOffline(applicationContext)) {
            AdHelper.initialize(applicationContext, false);
         }

         Intrinsics.checkNotNullExpressionValue(id, StringDecoder.decode("",""));
         // Stored before the request, so getAdInfo and paid events see the unit id once an ad
         // arrives.
         adUnitId = id;
         AdLoader.Builder builder = new AdLoader.Builder(applicationContext.getApplicationContext(), id);
         // The native-ad callback is registered before build, so the loader delivers ads to
         // onNativeAdLoaded.
         configureBuilder(activity, builder);
         builder.withAdListener(new NativeAdListener(applicationContext, this));
         NativeAdOptions.Builder requestBuilder = new NativeAdOptions.Builder();
         // Asks for a single image delivered as a drawable rather than a URL, which is what
         // createView reads.
         requestBuilder.setReturnUrlsForImageAssets(false);
         requestBuilder.setRequestMultipleImages(false);
         requestBuilder.setAdChoicesPlacement(this.adChoicesPlacement);
         requestBuilder.setMediaAspectRatio(2);
         VideoOptions.Builder videoBuilder = new VideoOptions.Builder();
         // Video ads begin without sound.
         videoBuilder.setStartMuted(true);
         requestBuilder.setVideoOptions(videoBuilder.build());
         builder.withNativeAdOptions(requestBuilder.build());
         AdRequest.Builder request = new AdRequest.Builder();
         builder.build().loadAd(request.build());
      } catch (Throwable e) {
         // A failure to set up or start the request is logged and reported to the listener if one
         // is set.
         Logger.getInstance().logError(applicationContext, e);
         if (this.listener != null) {
            this.listener.onAdFailed(applicationContext, new AdError(this.tag + e));
         }
      }

   }

   private final void configureBuilder(Activity activity, AdLoader.Builder builder) {
      Context applicationContext = activity.getApplicationContext();
      NativeCardAd ad = this;
      // The callback captures the application context and the activity for use when the ad
      // arrives.
      builder.forNativeAd(nativeAd -> onNativeAdLoaded(ad, applicationContext, activity, nativeAd));
   }

   private static final void onNativeAdLoaded(NativeCardAd ad, Context context, Activity activity, NativeAd nativeAd) {
      Intrinsics.checkNotNullParameter(ad, StringDecoder.decode("",""));
      Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("",""));
      Intrinsics.checkNotNullParameter(nativeAd, StringDecoder.decode("",""));
      // The earlier ad is destroyed before being replaced, so only one is held at a time.
      if (ad.nativeAd != null) {
         ad.nativeAd.destroy();
      }
      ad.nativeAd = nativeAd;
      Logger.getInstance().logInfo(context, ad.tag + StringDecoder.decode("",""));
      AdEvents.Listener listener = ad.listener;
      if (listener == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("",""));
         listener = null;
      }

      // Listeners that want a view get the built card, or a failure if createView returned null.
      // Other listeners get success with a null view.
      if (listener.requiresView()) {
         View adView = ad.createView(activity, ad.layoutId, false);
         if (adView != null) {
            listener.onAdLoaded(context, adView, ad.getAdInfo());
         } else {
            listener.onAdFailed(context, new AdError(ad.tag + StringDecoder.decode("","")));
         }
      } else {
         listener.onAdLoaded(context, null, ad.getAdInfo());
      }

      // The paid-event listener is attached after the listener has been told of the load.
      NativeAd loadedAd = ad.nativeAd;
      if (loadedAd != null) {
         loadedAd.setOnPaidEventListener(value -> onPaidEvent(context, ad, value));
      }
   }

   /**
    * The response id is null when the ad has been destroyed or has no response info. The report
    * carries the unit id, tag and the extra string from the config.
    */
   private static final void onPaidEvent(Context context, NativeCardAd ad, AdValue value) {
      Intrinsics.checkNotNullParameter(ad, StringDecoder.decode("",""));
      Intrinsics.checkNotNullParameter(value, StringDecoder.decode("",""));
      String unitId = ad.adUnitId;
      NativeAd nativeAd = ad.nativeAd;
      ResponseInfo responseInfo;
      String responseId;
      if (nativeAd != null && (responseInfo = nativeAd.getResponseInfo()) != null) {
         responseId = responseInfo.getResponseId();
      } else {
         responseId = null;
      }

      AdHelper.reportPaidEvent(context, value, unitId, responseId, ad.tag, ad.extra);
   }

   /**
    * Holds no members beyond its constructors.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
