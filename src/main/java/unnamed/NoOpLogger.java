package unnamed;

/**
 * StringMetric that discards every message. Each method always returns 0.
 */
class NoOpLogger implements StringMetric {

    @Override
    public int d( String tag, String message ) {
        return 0;
    }

    @Override
    public int e( String tag, String message ) {
        return 0;
    }

    @Override
    public int i( String tag, String message ) {
        return 0;
    }

    @Override
    public int w( String tag, String message ) {
        return 0;
    }

}
