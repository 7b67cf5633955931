/*
 * Logger that fixes a category and tag when created and forwards each message to a LogDispatcher
 * with the matching android.util.Log priority. Instances come only from create, since the
 * constructor is private.
 */
package unnamed;

import android.util.Log;

final class TaggedLogger implements Logger {

    private final LogDispatcher logger;
    private final String category;
    private final String tag;

    private TaggedLogger( LogDispatcher logger, String category, String tag ) {
        this.logger = logger;
        this.category = category;
        this.tag = tag;
    }

    static Logger create( LogDispatcher logger, String category, String tag ) {
        return new TaggedLogger( logger, category, tag );
    }

    @Override
    public void debug( Object message ) {
        logger.log( Log.DEBUG, category, tag, message );
    }

    @Override
    public void error( Object message ) {
        logger.log( Log.ERROR, category, tag, message );
    }

    @Override
    public void info( Object message ) {
        logger.log( Log.INFO, category, tag, message );
    }

    @Override
    public void trace( Object message ) {
        // trace maps to Log.VERBOSE, the lowest Android priority.
        logger.log( Log.VERBOSE, category, tag, message );
    }

    @Override
    public void warn( Object message ) {
        logger.log( Log.WARN, category, tag, message );
    }
}
