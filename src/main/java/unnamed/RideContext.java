/*
 * Lifecycle-aware context that can duplicate itself and exposes its config and settings.
 */
package unnamed;

public interface RideContext extends Lifecycle {
    RideContext duplicate();

    Config getConfig();

    Settings2 getSettings();
}
