package unnamed;

/**
 * Remembers, for the running app, whether the user dismissed the failed assessment result.
 */
public final class CovidResultState {

    private static volatile boolean resultClosed;

    private CovidResultState() {
    }

    public static void setResultClosed(boolean closed) {
        resultClosed = closed;
    }
}
