/*
 * Turns a placement key into at most one AdItem of a fixed ad format and appends it to a target
 * list. Each route method handles one format family: it first compares the key with a few exact
 * keys, each mapped to a fixed name for ItemFactory.create, then with a prefix, in which case the
 * key itself becomes the name. A key that matches nothing adds nothing. Only the rewarded router
 * can produce two formats, rewarded or rewarded interstitial, depending on the key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SignalRouter {
  public static final SignalRouter INSTANCE = new SignalRouter();

  private SignalRouter() {
  }

  // Maps a placement key to an item of the matching format and adds it to target when one is found.
  public static final void routeWithRewarded(String key, ArrayList<AdItem> source, ArrayList<AdItem> target) {
    // The Kotlin null checks run first, so a null key or list throws before any matching.
    Intrinsics.checkNotNullParameter(key, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(source, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(target, StringDecoder.decode("", ""));
    AdItem item;
    // Exact keys are tested before the prefix checks, so a key equal to one of them gets its fixed
    // name even if it also starts with a routed prefix.
    if (Intrinsics.areEqual(key, StringDecoder.decode("", ""))) {
      item = ItemFactory.create(Preloader.REWARDED, StringDecoder.decode("", ""), source);
    } else if (Intrinsics.areEqual(key, StringDecoder.decode("", ""))) {
      item = ItemFactory.create(Preloader.REWARDED, StringDecoder.decode("", ""), source);
    } else if (Intrinsics.areEqual(key, StringDecoder.decode("", ""))) {
      item = ItemFactory.create(Preloader.REWARDED, StringDecoder.decode("", ""), source);
    } else if (Intrinsics.areEqual(key, StringDecoder.decode("", ""))) {
      // These three exact keys map to the rewarded interstitial format rather than the rewarded
      // one.
      item = ItemFactory.create(Preloader.REWARDED_INTERSTITIAL, StringDecoder.decode("", ""), source);
    } else if (Intrinsics.areEqual(key, StringDecoder.decode("", ""))) {
      item = ItemFactory.create(Preloader.REWARDED_INTERSTITIAL, StringDecoder.decode("", ""), source);
    } else if (Intrinsics.areEqual(key, StringDecoder.decode("", ""))) {
      item = ItemFactory.create(Preloader.REWARDED_INTERSTITIAL, StringDecoder.decode("", ""), source);
    } else if (StringExtensions.startsWith(key, StringDecoder.decode("", ""), false, 2, (Object)null)) {
      // For a prefix match the whole key, prefix included, is the name passed to ItemFactory.
      item = ItemFactory.create(Preloader.REWARDED, key, source);
    } else if (StringExtensions.startsWith(key, StringDecoder.decode("", ""), false, 2, (Object)null)) {
      item = ItemFactory.create(Preloader.REWARDED_INTERSTITIAL, key, source);
    } else {
      item = null;
    }

    // Only a non-null item is added, so an unmatched key leaves target unchanged and one call adds
    // at most one item.
    if (item != null) {
      target.add(item);
    }

  }

  /**
   * Same pattern for banners: three exact keys, then one prefix, all mapped to BANNER.
   */
  public static final void routeWithBanner(String key, ArrayList<AdItem> source, ArrayList<AdItem> target) {
    Intrinsics.checkNotNullParameter(key, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(source, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(target, StringDecoder.decode("", ""));
    AdItem item;
    if (Intrinsics.areEqual(key, StringDecoder.decode("", ""))) {
      item = ItemFactory.create(Preloader.BANNER, StringDecoder.decode("", ""), source);
    } else if (Intrinsics.areEqual(key, StringDecoder.decode("", ""))) {
      item = ItemFactory.create(Preloader.BANNER, StringDecoder.decode("", ""), source);
    } else if (Intrinsics.areEqual(key, StringDecoder.decode("", ""))) {
      item = ItemFactory.create(Preloader.BANNER, StringDecoder.decode("", ""), source);
    } else if (StringExtensions.startsWith(key, StringDecoder.decode("", ""), false, 2, (Object)null)) {
      item = ItemFactory.create(Preloader.BANNER, key, source);
    } else {
      item = null;
    }

    if (item != null) {
      target.add(item);
    }

  }

  /**
   * Same pattern for interstitials: three exact keys, then one prefix, all mapped to INTERSTITIAL.
   */
  public static final void routeWithInterstitial(String key, ArrayList<AdItem> source, ArrayList<AdItem> target) {
    Intrinsics.checkNotNullParameter(key, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(source, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(target, StringDecoder.decode("", ""));
    AdItem item;
    if (Intrinsics.areEqual(key, StringDecoder.decode("", ""))) {
      item = ItemFactory.create(Preloader.INTERSTITIAL, StringDecoder.decode("", ""), source);
    } else if (Intrinsics.areEqual(key, StringDecoder.decode("", ""))) {
      item = ItemFactory.create(Preloader.INTERSTITIAL, StringDecoder.decode("", ""), source);
    } else if (Intrinsics.areEqual(key, StringDecoder.decode("", ""))) {
      item = ItemFactory.create(Preloader.INTERSTITIAL, StringDecoder.decode("", ""), source);
    } else if (StringExtensions.startsWith(key, StringDecoder.decode("", ""), false, 2, (Object)null)) {
      item = ItemFactory.create(Preloader.INTERSTITIAL, key, source);
    } else {
      item = null;
    }

    if (item != null) {
      target.add(item);
    }

  }

  /**
   * Same pattern for native items: three exact keys, then one prefix, all mapped to NATIVE.
   */
  public static final void routeWithNative(String key, ArrayList<AdItem> source, ArrayList<AdItem> target) {
    Intrinsics.checkNotNullParameter(key, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(source, StringDecoder.decode("", ""));
    Intrinsics.checkNotNullParameter(target, StringDecoder.decode("", ""));
    AdItem item;
    if (Intrinsics.areEqual(key, StringDecoder.decode("", ""))) {
      item = ItemFactory.create(Preloader.NATIVE, StringDecoder.decode("", ""), source);
    } else if (Intrinsics.areEqual(key, StringDecoder.decode("", ""))) {
      item = ItemFactory.create(Preloader.NATIVE, StringDecoder.decode("", ""), source);
    } else if (Intrinsics.areEqual(key, StringDecoder.decode("", ""))) {
      item = ItemFactory.create(Preloader.NATIVE, StringDecoder.decode("", ""), source);
    } else if (StringExtensions.startsWith(key, StringDecoder.decode("", ""), false, 2, (Object)null)) {
      item = ItemFactory.create(Preloader.NATIVE, key, source);
    } else {
      item = null;
    }

    if (item != null) {
      target.add(item);
    }

  }
}
