/*
 * Runs the User Messaging Platform consent flow through one shared instance. requestConsentInfo
 * fetches the consent status and loads a form when one is available, and showConsentForm then
 * displays the stored form. Results reach a ConsentListener through onFormLoaded, onBeforeShow,
 * onStatusChanged or onError. The fields carry state between these calls, and reset clears it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentManager {

  final static String TAG = StringDecoder.decode("", "");

  private static ConsentManager instance;

  private ConsentManager()
  {

  }

  /**
   * Turns a consent status into a log label; codes 1, 2 and 3 each have their own label, and every
   * other code shares a fallback.
   */
  public static String consentStatusName(int status)
  {
    switch(status) {
      case 1:
        return StringDecoder.decode("", "");

      case 2:
        return StringDecoder.decode("", "");

      case 3:
        return StringDecoder.decode("", "");

    }

    return StringDecoder.decode("", "");
  }


  /**
   * Creates the shared instance lazily; after reset, the next call builds a fresh one with empty
   * fields.
   */
  public static ConsentManager getInstance()
  {
    if (instance == null)
      instance = new ConsentManager();

    return instance;
  }

  private ConsentForm consentForm;
  private ConsentInformation consentInformation;

  /**
   * Clearing the static instance as well makes getInstance return a new object, while a dismissal
   * still pending from showConsentForm finds null fields.
   */
  public void reset()
  {
    consentInformation = null;
    consentForm = null;
    listener = null;
    instance = null;
  }

  private ConsentListener listener;

  /**
   * Stores the loaded form for showConsentForm, then notifies the listener argument rather than
   * the field; load failures and thrown exceptions both become onError messages.
   */
  private void loadConsentForm(final Context context, final ConsentListener listener)
  {
    try {
      UserMessagingPlatform.loadConsentForm(context, new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
        @Override
        public void onConsentFormLoadSuccess(final ConsentForm consentForm) {
          // loaded
          ConsentManager.this.consentForm = consentForm;

          if (listener != null) {
            listener.onFormLoaded();
          }
        }
      }, new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
        @Override
        public void onConsentFormLoadFailure(final FormError formError) {

          String error = StringDecoder.decode("", "");
          if (formError != null) {
            error = StringDecoder.decode("", "") + formError.getMessage();
          }

          Logger.getInstance().info(context,error);
          if (listener != null) {
            listener.onError(error);
          }
        }
      });
    }
    catch(Throwable t)
    {
      Logger.getInstance().error(context, t);
      if (listener != null) {
        listener.onError(StringDecoder.decode("", "")+t.getMessage());
      }
    }
  }

  /**
   * Saves the listener for showConsentForm, but the asynchronous callbacks below use the argument
   * directly; null debug settings are simply not set.
   */
  public void requestConsentInfo(Activity activity, final ConsentListener listener, ConsentDebugSettings cb) {
    final Context context = activity.getApplicationContext();
    this.listener = listener;

    try {
      Logger.getInstance().info(context, StringDecoder.decode("", ""));

      // The under-age tag is always sent as false.
      final boolean testDevice = false;

      ConsentRequestParameters.Builder bld = new ConsentRequestParameters.Builder();
      bld.setTagForUnderAgeOfConsent(testDevice);

      if (cb != null) {
        bld.setConsentDebugSettings(cb);
      }

      consentInformation = UserMessagingPlatform.getConsentInformation(context);
      consentInformation.requestConsentInfoUpdate(activity, bld.build(), new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
        @Override
        public void onConsentInfoUpdateSuccess() {

          // Updated

          if (consentInformation != null) {
            Logger.getInstance().info(context, StringDecoder.decode("", "") + consentStatusName(consentInformation.getConsentStatus()));

            // The enclosing null check covers a reset that lands before this callback. Statuses 1
            // and 3 end in onError. Any other status loads the form only if one is available, and
            // otherwise no callback fires.
            if (consentInformation.getConsentStatus() == 1 ||
                consentInformation.getConsentStatus() == 3) {

              if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
              }
            } else {

              Logger.getInstance().info(context, StringDecoder.decode("", "") + consentInformation.isConsentFormAvailable());

              if (consentInformation.isConsentFormAvailable()) {
                loadConsentForm(context,listener);
              }
            }
          }
        }
      }, new ConsentInformation.OnConsentInfoUpdateFailureListener() {
        @Override
        public void onConsentInfoUpdateFailure(FormError formError) {

          String msg = StringDecoder.decode("", "") + formError.getMessage();
          Logger.getInstance().info(context,msg);
          if (listener != null) {
            listener.onError(msg);
          }
        }
      });

    }
    catch(Throwable t)
    {
      Logger.getInstance().error(context,t);
      if (listener != null) {
        listener.onError(StringDecoder.decode("", "")+t.getMessage());
      }
    }

  }

  /**
   * Needs a form from an earlier successful load and reports onError without one. The dismissal
   * callback reads the listener and consentInformation fields when it fires, not when show is
   * called.
   */
  public void showConsentForm(Activity activity)
  {

    final Context context = activity.getApplicationContext();

    try {
      if (consentForm != null) {
        if (listener != null) {
          listener.onBeforeShow();
        }

        consentForm.show(activity, new ConsentForm.OnConsentFormDismissedListener() {
          @Override
          public void onConsentFormDismissed(FormError formError) {
            // Reports onError, adding the FormError message when there is one; otherwise the
            // current status goes to onStatusChanged.
            if (formError != null || consentInformation == null) {
              String error = StringDecoder.decode("", "") + (formError != null ? formError.getMessage() : "");

              Logger.getInstance().info(context,error);
              if (listener != null) {
                listener.onError(error);
              }
            }
            else
            {
              Logger.getInstance().info(context,StringDecoder.decode("", "") + ConsentManager.consentStatusName(consentInformation.getConsentStatus()));
              if (listener != null) {
                listener.onStatusChanged(consentInformation.getConsentStatus());
              }
            }
          }
        });
      } else {
        if (listener != null) {
          listener.onError(StringDecoder.decode("", ""));
        }
      }
    }
    catch(Throwable t)
    {
      Logger.getInstance().error(context,t);
      if (listener != null) {
        listener.onError(StringDecoder.decode("", "") + t.getMessage());
      }
    }
  }
}
