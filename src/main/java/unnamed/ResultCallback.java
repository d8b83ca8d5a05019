package unnamed;

public interface ResultCallback {

    void onResult(AdValue adValue);
}
