package unnamed;

/**
 * Callbacks for a timed ride action: start, stop, pause, resume, finish, and progress reporting
 * the time left.
 */
public interface RideActionListener2 {
    void onStart();
    void onStop();
    void onPause();
    void onProgress(int timeLeft);
    void onResume();
    void onFinish();
}
