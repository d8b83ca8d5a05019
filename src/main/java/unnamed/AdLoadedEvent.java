package unnamed;

// Posted on EventBus when the native ad that NativeAdHelper loads is ready to show.
public class AdLoadedEvent {
}
