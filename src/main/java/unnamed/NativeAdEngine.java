package unnamed;

/** The engine behind a native ad that a NativeAdViewBinder binds to views. */
public interface NativeAdEngine {
}
