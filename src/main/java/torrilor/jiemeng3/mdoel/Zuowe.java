/*
 * Builds the query URL for one page of essays from the filters and the start index, then sends it
 * as a Volley GET on the app-wide queue. On success the response body goes to the callback. A
 * failure is only logged, so the callback gets no call for it.
 */
package torrilor.jiemeng3.mdoel;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import torrilor.jiemeng3.ApplicationContr;
import torrilor.jiemeng3.utils.Keys;

/**
 * Asks the essay server for one page of essays.
 */
public class Zuowe {
    private static final String TAG = "Zuowe";

    /**
     * Receives the raw response text, which readjson.getzwlist turns into essays.
     */
    public interface VolleyCallback {
        void onSuccess(String result);
    }

    /**
     * GETs base + "zuowen" with the filters and the index of the first essay wanted. The base is
     * the preference base_url when set, else ApplicationContr.BASE_URL.
     */
    public static void get(Context context, final VolleyCallback callback, String biaoti, String neirong,
                           String fenlei, int start, boolean shouldCache) {
        // Keys returns "" when base_url is unset, so the isEmpty check then picks
        // ApplicationContr.BASE_URL.
        String base = Keys.getsharevalue("base_url");
        // appendPath adds the "zuowen" segment, and each appendQueryParameter encodes its value.
        // For start 10 the query therefore ends in start=10 after the biaoti, neirong and fenlei
        // parameters.
        String url = Uri.parse(base.isEmpty() ? ApplicationContr.BASE_URL : base).buildUpon()
                .appendPath("zuowen")
                .appendQueryParameter("biaoti", biaoti)
                .appendQueryParameter("neirong", neirong)
                .appendQueryParameter("fenlei", fenlei)
                .appendQueryParameter("start", String.valueOf(start))
                .build().toString();
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                callback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The anonymous listener can read url because that local is never reassigned.
                Log.e(TAG, "get " + url + " failed: " + error);
            }
        });
        // shouldCache decides whether Volley may store this response and answer later identical
        // requests from its cache.
        request.setShouldCache(shouldCache);
        // Queues the request on ApplicationContr's shared queue, where Volley delivers the
        // response on the main thread.
        ApplicationContr.getContext().addToRequestQueue(request);
    }
}
