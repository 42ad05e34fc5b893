package torrilor.jiemeng3.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import torrilor.jiemeng3.mdoel.Zu;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the essay server's answer: a JSON array of essays.
 */
public class readjson {

    /** The essays of json, or an empty list when it is no such array. */
    public static List<Zu> getzwlist(String json) {
        List<Zu> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                Zu zu = new Zu();
                zu.setBiaoti(item.optString("biaoti"));
                zu.setFenlei(item.optString("fenlei"));
                zu.setZishu(item.optString("zishu"));
                zu.setZuowen(item.optString("zuowen"));
                zu.setNianji(item.optString("nianji"));
                list.add(zu);
            }
        } catch (JSONException e) {
            Log.e("readjson", "not an essay list: " + json, e);
        }
        return list;
    }
}
