package unnamed;

/**
 * One row of the history list: 0 the summary at the top, 1 a week's title, 2 a saved workout.
 */
public class HistoryItem {
    private int viewType = 2;
    public ExerciseRecord record;

    public HistoryItem() {
    }

    public HistoryItem(ExerciseRecord record) {
        this.record = record;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
