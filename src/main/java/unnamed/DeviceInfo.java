/*
 * Holds a device id, an IMEI and a format version, and converts them to and from JSON with the
 * keys deviceid, imei and ver. Instances come only from parse, because the constructor is private.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    private DeviceInfo() {
    }

    public int version = 2;
    public String deviceId;
    public String imei;

    /**
     * Returns null for empty input, on a JSONException (a missing key makes getString or getInt
     * throw), or when deviceid is empty. The exception is passed to am.a before returning.
     */
    public static DeviceInfo parse(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        JSONObject obj;
        try {
            obj = new JSONObject(content);
            String deviceId = obj.getString("deviceid");
            String imei = obj.getString("imei");
            int ver = obj.getInt("ver");

            if (TextUtils.isEmpty(deviceId) || imei == null) {
                return null;
            }
            DeviceInfo info = new DeviceInfo();
            info.deviceId = deviceId;
            info.imei = imei;
            info.version = ver;
            return info;
        } catch (JSONException e) {
            com.baidu.mobstat.am.a(e);
            return null;
        }

    }

    /**
     * Returns null when building the JSON throws.
     */
    public String toJson() {
        JSONObject obj;
        String json = null;
        try {
            obj = new JSONObject();
            obj.put("deviceid", deviceId);
            obj.put("imei", imei);
            obj.put("ver", version);
            json = obj.toString();

        } catch (JSONException e) {
            com.baidu.mobstat.am.a(e);
        }
        return json;
    }

    // Device id joined with the reversed IMEI ("0" when there is none)
    public String buildKey() {
        String inner_imei = imei;
        if (TextUtils.isEmpty(inner_imei)) {
            inner_imei = "0";
        }
        // For example, device id "abc" with IMEI "1234" gives "abc|4321", and an empty IMEI gives
        // "abc|0".
        String reverse_imei = new StringBuffer(inner_imei).reverse().toString();
        return deviceId + "|" + reverse_imei;
    }
}
