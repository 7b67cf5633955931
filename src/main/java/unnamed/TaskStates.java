/*
 * Defines task states: the shared constants SUCCESS and IN_PROGRESS, plus a Failure type that
 * carries its cause. Success and InProgress have private constructors, so these two constants are
 * their only instances and can be compared by identity. The package-private State constructor
 * keeps other subclasses inside this package.
 */
package unnamed;

import android.annotation.SuppressLint;

public interface TaskStates {

    @SuppressLint("SyntheticAccessor")
    State.Success SUCCESS = new State.Success();
    @SuppressLint("SyntheticAccessor")
    State.InProgress IN_PROGRESS = new State.InProgress();

    abstract class State {
        State() {
        }

        public static final class Success extends State {
            @Override
            public String toString() {
                return "SUCCESS";
            }

            private Success() {
            }
        }

        public static final class InProgress extends State {
            @Override
            public String toString() {
                return "IN_PROGRESS";
            }

            private InProgress() {
            }
        }

        /**
         * Each failure is a separate instance; toString reads cause.getMessage(), so a null cause
         * throws NullPointerException there.
         */
        public static final class Failure extends State {
            private final Throwable cause;

            public Failure(Throwable cause) {
                this.cause = cause;
            }

            public Throwable getCause() {
                return cause;
            }

            @Override
            public String toString() {
                return "FAILURE (" + cause.getMessage() + ")";
            }
        }
    }
}
