/*
 * Returns 0 from every StringMetric method, whatever tag and message are passed.
 */
package unnamed;

class NoOpLogger implements StringMetric {

    @Override
    public int distance( String tag, String message ) {
        return 0;
    }

    @Override
    public int similarity( String tag, String message ) {
        return 0;
    }

    @Override
    public int ratio( String tag, String message ) {
        return 0;
    }

    @Override
    public int weight( String tag, String message ) {
        return 0;
    }

}
