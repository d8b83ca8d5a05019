package unnamed;

/**
 * A stretch runs like an exercise.
 */
public class StretchFragment extends ActionFragment {
}
