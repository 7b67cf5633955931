package unnamed;

/**
 * Turns the payment app picked on the "pay via" screen into the UPI app handed back to the caller.
 */
public class AppInfoMapper {

    public UpiApp map(PaymentAppInfo appInfo) {
        UpiApp app = new UpiApp();
        app.setAppName(appInfo.getAppName());
        app.setLabel(appInfo.getAppName());
        app.setPackageName(appInfo.getPackageName());
        app.setType("upi");
        return app;
    }
}
