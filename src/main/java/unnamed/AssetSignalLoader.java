/*
 * Parses a JSON array of strings and turns each entry that contains the filter into a signal
 * object added to the item list. The entry's prefix decides which signal class is built and which
 * EventBuilder method receives it. The prefix is removed before the signal is built, and a second
 * set of six prefixes also passes the remaining text through Normalizer.normalize. All four public
 * entry points null-check their arguments and call the same parser; only loadSignalsFor supplies
 * an OptionsHolder, and only configurable sources use it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class AssetSignalLoader {

  /**
   * The single shared instance; the static entry points forward to it because parseSignals is an
   * instance method.
   */
  public static final AssetSignalLoader INSTANCE = new AssetSignalLoader();

  private AssetSignalLoader() {
  }

  // Entries that match the filter are stripped of their prefix and dispatched by that prefix.
  private final void parseSignals(Context context, ArrayList<AdItem> items, String json, ReaderState state, String filter, OptionsHolder options) {
    // Text that is not a valid JSON array throws JSONException, which is printed and ends the
    // parse; items added before the failure stay in the list.
    try {
      JSONArray signalsArray = new JSONArray(json);
      int length = signalsArray.length();
      for(int i = 0; i < length; ++i) {
        String value = signalsArray.getString(i);
        // Kotlin's non-null check on the read value; the NullPointerException it throws is not
        // caught by the JSONException handler.
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode("", ""));
        // Entries that do not contain the filter are skipped. An entry that contains it but starts
        // with none of the twelve prefixes is dropped without error.
        if (this.matchesPrefix(filter, value)) {
          String clean;
          // The branches are tried in order and the first prefix that matches wins, so an entry
          // that starts with more than one of these prefixes goes only to the earliest branch.
          if (StringExtensions.startsWith(value, StringDecoder.decode("", ""), false, 2, (Object)null)) {
            // The stripped text builds the signal, while the original value, prefix included, is
            // still passed to EventBuilder along with it.
            clean = StringExtensions.replace(value, StringDecoder.decode("", ""), "", false, 4, (Object)null);
            UrlSignal urlSignal = new UrlSignal(context, clean);
            EventBuilder.addUrlSignal(items, urlSignal, value, state);
          } else if (StringExtensions.startsWith(value, StringDecoder.decode("", ""), false, 2, (Object)null)) {
            clean = StringExtensions.replace(value, StringDecoder.decode("", ""), "", false, 4, (Object)null);
            UrlSignal urlSignal = new UrlSignal(context, clean);
            EventBuilder.addSecondaryUrlSignal(items, urlSignal, value, state);
          } else if (StringExtensions.startsWith(value, StringDecoder.decode("", ""), false, 2, (Object)null)) {
            clean = StringExtensions.replace(value, StringDecoder.decode("", ""), "", false, 4, (Object)null);
            BannerSignal signal = new BannerSignal(context, clean);
            EventBuilder.addBannerSignal(items, signal, value, state);
          } else if (StringExtensions.startsWith(value, StringDecoder.decode("", ""), false, 2, (Object)null)) {
            clean = StringExtensions.replace(value, StringDecoder.decode("", ""), "", false, 4, (Object)null);
            ConfigurableSource signal = new ConfigurableSource(context, clean);
            // Only this signal type receives options; from every entry point except loadSignalsFor
            // they are null.
            EventBuilder.addConfigurableSource(items, signal, value, options, state);
          }  else if (StringExtensions.startsWith(value, StringDecoder.decode("", ""), false, 2, (Object)null)) {
            clean = StringExtensions.replace(value, StringDecoder.decode("", ""), "", false, 4, (Object)null);
            NativeSignal signal = new NativeSignal(context, clean);
            EventBuilder.addNativeSignal(items, signal, value, state);
          } else if (StringExtensions.startsWith(value, StringDecoder.decode("", ""), false, 2, (Object)null)) {
            clean = StringExtensions.replace(value, StringDecoder.decode("", ""), "", false, 4, (Object)null);
            InterstitialSignal signal = new InterstitialSignal(context, clean);
            EventBuilder.addInterstitialSignal(items, signal, value, state);
          } else if (StringExtensions.startsWith(value, StringDecoder.decode("", ""), false, 2, (Object)null)) {
            clean = StringExtensions.replace(value, StringDecoder.decode("", ""), "", false, 4, (Object)null);
            // From here on the same six signal kinds repeat for another set of prefixes, and the
            // stripped text passes through Normalizer.normalize before the signal is built.
            UrlSignal signal = new UrlSignal(context, Normalizer.normalize(clean));
            EventBuilder.addUrlSignal(items, signal, value, state);
          } else if (StringExtensions.startsWith(value, StringDecoder.decode("", ""), false, 2, (Object)null)) {
            clean = StringExtensions.replace(value, StringDecoder.decode("", ""), "", false, 4, (Object)null);
            UrlSignal signal = new UrlSignal(context, Normalizer.normalize(clean));
            EventBuilder.addSecondaryUrlSignal(items, signal, value, state);
          } else if (StringExtensions.startsWith(value, StringDecoder.decode("", ""), false, 2, (Object)null)) {
            clean = StringExtensions.replace(value, StringDecoder.decode("", ""), "", false, 4, (Object)null);
            BannerSignal signal =new BannerSignal(context, Normalizer.normalize(clean));
            EventBuilder.addBannerSignal(items, signal, value, state);
          } else if (StringExtensions.startsWith(value, StringDecoder.decode("", ""), false, 2, (Object)null)) {
            clean = StringExtensions.replace(value, StringDecoder.decode("", ""), "", false, 4, (Object)null);
            ConfigurableSource signal = new ConfigurableSource(context, Normalizer.normalize(clean));
            EventBuilder.addConfigurableSource(items, signal, value, options, state);
          } else if (StringExtensions.startsWith(value, StringDecoder.decode("", ""), false, 2, (Object)null)) {
            clean = StringExtensions.replace(value, StringDecoder.decode("", ""), "", false, 4, (Object)null);
            NativeSignal signal = new NativeSignal(context, Normalizer.normalize(clean));
            EventBuilder.addNativeSignal(items, signal, value, state);
          } else if (StringExtensions.startsWith(value, StringDecoder.decode("", ""), false, 2, (Object)null)) {
            clean = StringExtensions.replace(value, StringDecoder.decode("", ""), "", false, 4, (Object)null);
            InterstitialSignal signal = new InterstitialSignal(context, Normalizer.normalize(clean));
            EventBuilder.addInterstitialSignal(items, signal, value, state);
          }
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

  }

  /**
   * Every argument is null-checked through Kotlin's Intrinsics, which throws before any parsing
   * starts; parsing then runs without options.
   */
  public static final void loadSignals(Context context, ArrayList<AdItem> items, String json, ReaderState state, String filter) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(items, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(json, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(state, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(filter, StringDecoder.decode("", ""));
    INSTANCE.parseSignals(context, items, json, state, filter, null);
  }

  /**
   * The only entry point that passes options, and they reach configurable sources only.
   */
  public static final void loadSignalsFor(Context context, ArrayList<AdItem> items, String json, OptionsHolder options, ReaderState state, String filter) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(items, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(json, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(options, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(state, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(filter, StringDecoder.decode("", ""));
    INSTANCE.parseSignals(context, items, json, state, filter, options);
  }

  /**
   * Same checks and same parser call as loadSignals, with null options.
   */
  public static final void loadSignalsAlt(Context context, ArrayList<AdItem> items, String json, ReaderState state, String filter) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(items, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(json, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(state, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(filter, StringDecoder.decode("", ""));
    INSTANCE.parseSignals(context, items, json, state, filter, null);
  }

  /**
   * Passes parseSignals exactly what loadSignals passes.
   */
  public static final void loadSignalsBackup(Context context, ArrayList<AdItem> items, String json, ReaderState state, String filter) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(items, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(json, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(state, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(filter, StringDecoder.decode("", ""));
    INSTANCE.parseSignals(context, items, json, state, filter, null);
  }

  /**
   * Despite its name, this tests containment: a fixed text is first removed from the filter, and
   * the entry matches if the remaining filter appears anywhere in it, not only at its start.
   */
  private final boolean matchesPrefix(String filter, String value) {
    filter = StringExtensions.replace(filter, StringDecoder.decode("", ""), "", false, 4, (Object)null);
    return StringExtensions.contains(value, filter, false, 2, (Object)null);
  }
}
