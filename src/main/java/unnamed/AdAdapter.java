package unnamed;

// A mediation adapter whose ad is a view (banner, native banner) that follows the screen's pause and resume.
public abstract class AdAdapter extends MediationAdapter {

    public abstract void pause();

    public abstract void resume();
}
