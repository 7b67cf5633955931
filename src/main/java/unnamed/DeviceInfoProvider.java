package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Device details that tracking requests carry next to their data.
 */
public final class DeviceInfoProvider {
    private DeviceInfoProvider() {}

    public static Map<String, Object> getDeviceInfo(Context context) {
        Map<String, Object> info = new HashMap<>();
        info.put("deviceId", StaticUtils.getAndroidId(context));
        info.put("manufacturer", StaticUtils.getDeviceManufacturer());
        info.put("model", StaticUtils.getDeviceModel());
        info.put("osVersion", StaticUtils.getOsVersion());
        info.put("appVersion", StaticUtils.getVersionName(context));
        return info;
    }
}
