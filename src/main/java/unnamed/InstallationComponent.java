package unnamed;

/**
 * Entry point of the app graph to the installation helper, which the application looks up at
 * startup (through EntryPointAccessors).
 */
public interface InstallationComponent {

    InstallationHelper build();
}
