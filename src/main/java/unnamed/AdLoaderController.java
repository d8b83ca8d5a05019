/*
 * Loads mediated ads by walking a request's items in order, creating each item's adapter class by
 * name and letting it load against the stored activity. startLoad validates the request, resets
 * the index and stores the listener, then hands the first item to loadAdapter. The shared
 * lifecycleCallback receives adapter events, passes them to the adapter's notify methods and to
 * the listener, and on an error moves on to the next item. reportError ends a run by telling the
 * listener and then clearing listener and activity, so later callbacks reach no listener until
 * startLoad runs again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class AdLoaderController extends BaseAdController {
  private static final String TAG = StringDecoder.decode("", "");
  protected MediationAdapter currentAdapter;
  private AdInfo loadedInfo;
  private AdapterListener listener;
  /**
   * Private, and no method in this class reassigns it, so isEnabled reports true.
   */
  private boolean enabled = true;
  private Activity activity;
  /**
   * One callback object is passed to every adapter this controller loads, so its handlers act on
   * whichever adapter is currentAdapter when the event arrives.
   */
  private AdEvents.Listener lifecycleCallback = new AdEvents.Listener() {

    @Override
    public boolean isEnabled() {
      return enabled;
    }

    @Override
    public void onPaused(Context context) {

    }

    @Override
    public void onLoaded(Context context, View view, AdInfo adInfo) {
      // Kept so that onClicked, which receives no info, and onClosed, when given null, can report
      // the last loaded info.
      loadedInfo = adInfo;
      if (currentAdapter != null) {
        currentAdapter.notifyLoaded(context);
      }

      if (listener != null) {
        adInfo.setLabel(getLabel());
        listener.onAdLoaded(context, view, adInfo);
      }

    }

    @Override
    public void onError(Context context, AdError adError) {
      if(adError != null) {
        Logger.getInstance().log(context, adError.toString());
      }
      if (currentAdapter != null) {
        // A null error is passed on as an empty message, so the adapter still hears of the
        // failure.
        currentAdapter.notifyFailed(context, adError != null ? adError.toString() : "");
      }

      // Fall back to the next configured item.
      loadAdapter(nextAd());
    }

    @Override
    public void onClicked(Context context) {
      if (currentAdapter != null) {
        currentAdapter.notifyClicked(context);
      }
      if (listener != null) {
        listener.onAdClicked(context, loadedInfo);
      }
    }

    @Override
    public void onClosed(Context context, AdInfo adInfo) {
      if (adInfo == null) {
        // With neither a passed nor a stored info, a blank AdInfo is built so the listener still
        // gets a non-null value to label.
        adInfo = loadedInfo != null ? loadedInfo : new AdInfo("", "", "", null);
      }
      if (currentAdapter != null) {
        currentAdapter.notifyClosed(context);
      }

      if (listener != null) {
        adInfo.setLabel(getLabel());
        listener.onAdClosed(context, adInfo);
      }
      // Runs after the adapter and listener have heard of the close.
      onAdFinished(context);
    }
  };

  /**
   * Returns the item at adIndex and advances the index, or null when the list is null, is empty or
   * has been used up. For example, with 3 items successive calls return items 0, 1 and 2, then
   * null.
   */
  private AdItem nextAd(){
    AdItem adItem = null;

    if(adItems != null && adItems.size() > 0 && adIndex < adItems.size()) {
      adItem = adItems.get(adIndex);
      adIndex++;
    }
    return adItem;
  }

  private void loadAdapter(AdItem adItem) {
    // Without an activity no adapter can load, so the run ends through reportError.
    if(activity == null) {
      AdError adError = new AdError(StringDecoder.decode("",""));
      reportError(adError);
      return;
    }

    Context context = activity.getApplicationContext();
    // A null item means the list is used up, which is how the error fallback finally stops and
    // reports failure to the listener.
    if(adItem == null || isBlocked(context)) {
      AdError adError = new AdError(StringDecoder.decode("",""));
      reportError(adError);
      return;
    }

    if(adItem.getClassName() != null) {
      try {
        // The previous adapter is destroyed before the field is pointed at a new one.
        if (currentAdapter != null) {
          currentAdapter.destroy(activity);
        }

        // The adapter class is instantiated by the name the item carries.
        currentAdapter = (MediationAdapter) Class.forName(adItem.getClassName()).newInstance();

        // The adapter gets the activity, the item and the shared callback, through which all of
        // its events come back.
        currentAdapter.load(activity, adItem, lifecycleCallback);
        if (currentAdapter != null) {
          currentAdapter.notifyRequested(context);
        }
      }
      catch (Exception e) {
        // A class that is missing, cannot be created or is not a MediationAdapter lands here and
        // ends the run; the next item is not tried.
        e.printStackTrace();
        AdError adError = new AdError(StringDecoder.decode("",""));
        reportError(adError);
        return;
      }
    } else {
      // An item without an adapter falls back to the next configured item.
      loadAdapter(nextAd());
    }
  }

  /**
   * The current adapter is destroyed against the given activity but the field keeps its reference;
   * listener and activity are dropped.
   */
  public void detachActivity(Activity activity)
  {
    if(currentAdapter != null)currentAdapter.destroy(activity);
    listener = null;
    this.activity = null;
  }

  /**
   * Shorthand for startLoad with the flag off and an empty tag.
   */
  public void load(Activity activity, MediationRequest request) {
    loadWithFlag(activity,request, false);
  }


  public void loadWithFlag(Activity activity, MediationRequest request, boolean flag) {
    startLoad(activity, request, flag, "");
  }

  /**
   * getApplicationContext is called before any check, so a null activity throws
   * NullPointerException rather than the IllegalArgumentException the request checks raise.
   */
  public void startLoad(Activity activity, MediationRequest request, boolean flag, String tag){
    this.activity = activity;
    Context context = activity.getApplicationContext();
     this.flag = flag;
     this.tag = tag;
    if (request == null) {
        throw new IllegalArgumentException(StringDecoder.decode("",""));
    }

    if (request.getListener() == null) {
      throw new IllegalArgumentException(StringDecoder.decode("",""));
    }
    // The listener must be an AdapterListener because the callbacks call its onAdLoaded,
    // onAdClicked, onAdClosed and onAdFailed methods.
    if(request.getListener() instanceof AdapterListener == false){
       throw new IllegalArgumentException(StringDecoder.decode("",""));
    }

    // Reset so each run starts from the first item, even when this controller was used before.
    adIndex = 0;
    listener = (AdapterListener)request.getListener();
    adItems = request;
    // When ConnectivityProvider reports a restricted state, no item is tried and the failure goes
    // straight to the listener.
    if(ConnectivityProvider.getInstance().isRestricted(context)) {
      AdError adError = new AdError(StringDecoder.decode("",""));
      reportError(adError);
      return;
    }

    AdItem adItem = nextAd();
    loadAdapter(adItem);
  }


  /**
   * The listener is cleared right after being told, so a second report in the same run reaches
   * nobody.
   */
  public void reportError(AdError adError) {
      if(listener != null) {
        listener.onAdFailed(adError);
      }
      listener = null;
      activity = null;
  }


}
