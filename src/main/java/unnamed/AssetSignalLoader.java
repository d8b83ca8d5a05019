package unnamed;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AssetSignalLoader {

  public static final AssetSignalLoader INSTANCE = new AssetSignalLoader();

  private AssetSignalLoader() {
  }

  // Entries that match the filter are stripped of their prefix and dispatched by that prefix.
  private final void parseSignals(Context context, ArrayList<AdItem> items, String json, ReaderState state, String filter, OptionsHolder options) {
    try {
      JSONArray signalsArray = new JSONArray(json);
      int length = signalsArray.length();
      for(int i = 0; i < length; ++i) {
        String value = signalsArray.getString(i);
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode("", ""));
        if (this.matchesPrefix(filter, value)) {
          String clean;
          if (StringsKt.startsWith(value, StringDecoder.decode("", ""), false)) {
            clean = StringsKt.replace(value, StringDecoder.decode("", ""), "", false);
            UrlSignal urlSignal = new UrlSignal(context, clean);
            EventBuilder.addVideoEvent(items, urlSignal, value, state);
          } else if (StringsKt.startsWith(value, StringDecoder.decode("", ""), false)) {
            clean = StringsKt.replace(value, StringDecoder.decode("", ""), "", false);
            UrlSignal urlSignal = new UrlSignal(context, clean);
            EventBuilder.addCompleteEvent(items, urlSignal, value, state);
          } else if (StringsKt.startsWith(value, StringDecoder.decode("", ""), false)) {
            clean = StringsKt.replace(value, StringDecoder.decode("", ""), "", false);
            BannerSignal signal = new BannerSignal(context, clean);
            EventBuilder.addImpressionEvent(items, signal, value, state);
          } else if (StringsKt.startsWith(value, StringDecoder.decode("", ""), false)) {
            clean = StringsKt.replace(value, StringDecoder.decode("", ""), "", false);
            ConfigurableSource signal = new ConfigurableSource(context, clean);
            EventBuilder.addClickEvent(items, signal, value, options, state);
          }  else if (StringsKt.startsWith(value, StringDecoder.decode("", ""), false)) {
            clean = StringsKt.replace(value, StringDecoder.decode("", ""), "", false);
            NativeSignal signal = new NativeSignal(context, clean);
            EventBuilder.addOpenEvent(items, signal, value, state);
          } else if (StringsKt.startsWith(value, StringDecoder.decode("", ""), false)) {
            clean = StringsKt.replace(value, StringDecoder.decode("", ""), "", false);
            InterstitialSignal signal = new InterstitialSignal(context, clean);
            EventBuilder.addCloseEvent(items, signal, value, state);
          } else if (StringsKt.startsWith(value, StringDecoder.decode("", ""), false)) {
            clean = StringsKt.replace(value, StringDecoder.decode("", ""), "", false);
            UrlSignal signal = new UrlSignal(context, Normalizer.normalize(clean));
            EventBuilder.addVideoEvent(items, signal, value, state);
          } else if (StringsKt.startsWith(value, StringDecoder.decode("", ""), false)) {
            clean = StringsKt.replace(value, StringDecoder.decode("", ""), "", false);
            UrlSignal signal = new UrlSignal(context, Normalizer.normalize(clean));
            EventBuilder.addCompleteEvent(items, signal, value, state);
          } else if (StringsKt.startsWith(value, StringDecoder.decode("", ""), false)) {
            clean = StringsKt.replace(value, StringDecoder.decode("", ""), "", false);
            BannerSignal signal =new BannerSignal(context, Normalizer.normalize(clean));
            EventBuilder.addImpressionEvent(items, signal, value, state);
          } else if (StringsKt.startsWith(value, StringDecoder.decode("", ""), false)) {
            clean = StringsKt.replace(value, StringDecoder.decode("", ""), "", false);
            ConfigurableSource signal = new ConfigurableSource(context, Normalizer.normalize(clean));
            EventBuilder.addClickEvent(items, signal, value, options, state);
          } else if (StringsKt.startsWith(value, StringDecoder.decode("", ""), false)) {
            clean = StringsKt.replace(value, StringDecoder.decode("", ""), "", false);
            NativeSignal signal = new NativeSignal(context, Normalizer.normalize(clean));
            EventBuilder.addOpenEvent(items, signal, value, state);
          } else if (StringsKt.startsWith(value, StringDecoder.decode("", ""), false)) {
            clean = StringsKt.replace(value, StringDecoder.decode("", ""), "", false);
            InterstitialSignal signal = new InterstitialSignal(context, Normalizer.normalize(clean));
            EventBuilder.addCloseEvent(items, signal, value, state);
          }
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

  }

  public static final void loadSignals(Context context, ArrayList<AdItem> items, String json, ReaderState state, String filter) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(items, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(json, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(state, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(filter, StringDecoder.decode("", ""));
    INSTANCE.parseSignals(context, items, json, state, filter, null);
  }

  public static final void loadSignalsFor(Context context, ArrayList<AdItem> items, String json, OptionsHolder options, ReaderState state, String filter) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(items, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(json, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(options, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(state, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(filter, StringDecoder.decode("", ""));
    INSTANCE.parseSignals(context, items, json, state, filter, options);
  }

  public static final void loadSignalsAlt(Context context, ArrayList<AdItem> items, String json, ReaderState state, String filter) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(items, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(json, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(state, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(filter, StringDecoder.decode("", ""));
    INSTANCE.parseSignals(context, items, json, state, filter, null);
  }

  public static final void loadSignalsBackup(Context context, ArrayList<AdItem> items, String json, ReaderState state, String filter) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(items, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(json, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(state, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(filter, StringDecoder.decode("", ""));
    INSTANCE.parseSignals(context, items, json, state, filter, null);
  }

  private final boolean matchesPrefix(String filter, String value) {
    filter = StringsKt.replace(filter, StringDecoder.decode("", ""), "", false);
    return StringsKt.contains(value, filter, false);
  }
}
