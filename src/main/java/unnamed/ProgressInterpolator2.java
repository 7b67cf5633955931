/*
 * Maps elapsed milliseconds to an interpolated value and reports progress and completion.
 */
package unnamed;

public interface ProgressInterpolator2 {
    float getInterpolation(float elapsedTimeMillis);

    float getProgress();

    boolean isComplete();
}
