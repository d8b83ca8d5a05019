package unnamed;

public interface ConsentCallback2 {
    void onConsent(boolean granted);
}
