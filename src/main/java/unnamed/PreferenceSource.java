/*
 * Contract for a preference with active and enabled states and a settable status.
 */
package unnamed;

public interface PreferenceSource {
    boolean isActive();

    boolean isEnabled();

    void setStatus(String status);
}
