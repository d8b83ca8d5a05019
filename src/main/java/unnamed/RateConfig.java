package unnamed;

/**
 * How the rating dialog looks and acts.
 */
public class RateConfig {
    public boolean openMarketOnFiveStars;
    public boolean isRtl;
    public boolean keepLtrLayout;
    public boolean darkMode;
    public CharSequence tipText;
    public int buttonTextRes;
}
