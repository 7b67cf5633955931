/*
 * Static logging-named helpers forward each call to a StringMetric backend and return its int
 * result. The backend is a NoOpLogger by default. The mapping is debug to distance, error to
 * similarity, info to ratio and warn to weight. The IfEnabled variants call the backend only when
 * LogSampler's id set contains the id, and return 0 otherwise.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class Logger4 {

    private static StringMetric backend = new NoOpLogger();
    private static LogSampler sampler = new LogSampler();

    public static int debug(String s , String s1) {
        return backend.distance(s , s1);
    }

    public static int debugIfEnabled(String s, String op, int id) {
        return sampler.isEnabled(id) ? debug(s,op) : 0;
    }

    public static int error(String s, String op) {
        return backend.similarity(s , op);
    }

    public static int info(String s, String op) {
        return backend.ratio(s , op);
    }

    public static int infoIfEnabled(String s, String op, int id) {
        return sampler.isEnabled(id) ? info(s , op) : 0;
    }

    public static int warn (String s , String op) {
        return backend.weight(s , op);
    }

    private static class LogSampler {
        private Set<Integer> enabledIds = new HashSet<Integer>();

        boolean isEnabled(int id) {
            return enabledIds.contains(id);
        }
    }

}
