package unnamed;

/**
 * The user's answer for one runtime permission.
 */
public class PermissionResult {

    private final String name;
    private final boolean granted;

    public PermissionResult(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }

    public String getName() {
        return name;
    }

    public boolean isGranted() {
        return granted;
    }
}
