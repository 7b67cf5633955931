/*
 * Tracks whether a resource has been released so later use can fail fast. create() returns the
 * single nested implementation, whose volatile flag is written by setReleased and read by
 * throwIfReleased across threads.
 */
package unnamed;

public abstract class ReleaseGuard {
    private ReleaseGuard() {
    }

    public static ReleaseGuard create() {
        return new ReleaseGuardImpl();
    }

    abstract void setReleased(boolean released);

    public abstract void throwIfReleased();

    private static class ReleaseGuardImpl extends ReleaseGuard {
        private volatile boolean released;

        ReleaseGuardImpl() {
        }

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void throwIfReleased() {
            // Throws IllegalStateException only while the flag is true; setReleased(false) clears
            // it.
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }
    }

}
