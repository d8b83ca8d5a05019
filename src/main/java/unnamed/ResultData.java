package unnamed;

/** The result a ResultListener is given. */
public class ResultData {
}
