package unnamed;

/**
 * A payment app offered on the "pay via" screen: its name and Android package.
 */
public class PaymentAppInfo {

    private final String appName;
    private final String packageName;

    public PaymentAppInfo(String appName, String packageName) {
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }
}
