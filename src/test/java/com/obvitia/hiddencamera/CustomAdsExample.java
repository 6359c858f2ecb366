/*
 * Demonstrates the category endpoint end to end. main starts an AdServer on the port taken from
 * the base URL and seeds three categories, two under parent 1 and one under parent 2. It then
 * calls customAds for category 1 and prints each returned cat_id and cat_name. The server is
 * stopped in a finally block, so the port is released even when the request throws. customAds
 * builds a Retrofit client with no converter, so the body arrives as a raw ResponseBody and is
 * parsed by hand with org.json.
 */
package com.obvitia.hiddencamera;

import com.obvitia.hiddencamera.model.CustomAdsItem;
import com.obvitia.hiddencamera.network.ApiInterface;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import adserver.AdServer;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The README's example: starts the ad server stand-in at the address set by -Dads.base.url
 * (default http://127.0.0.1:8089/), asks it for the categories of cat_id 1 through Retrofit and
 * prints them.
 */
public class CustomAdsExample {
    public static List<CustomAdsItem> customAds(String baseUrl, String categoryId, String deviceToken) throws Exception {
        // Without a converter factory Retrofit hands back the raw ResponseBody; a fresh client is
        // built on every call, so nothing is shared between calls.
        ApiInterface api = new Retrofit.Builder().baseUrl(baseUrl).build().create(ApiInterface.class);
        // execute() runs synchronously on the calling thread, and the platform argument is always
        // the literal "android".
        Response<ResponseBody> response = api.customsAds(categoryId, "android", deviceToken).execute();
        if (!response.isSuccessful()) {
            // Any non-2xx response becomes an exception carrying the status code and the error
            // body text, so callers never get a partial list.
            throw new IllegalStateException("HTTP " + response.code() + ": " + response.errorBody().string());
        }
        // The body must be a JSON object holding a "data" array; a missing key or a non-object
        // body makes JSONException leave this method.
        JSONArray data = new JSONObject(response.body().string()).getJSONArray("data");
        List<CustomAdsItem> items = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            // Each array element is passed whole to the CustomAdsItem constructor, and the
            // server's order is kept.
            items.add(new CustomAdsItem(data.getJSONObject(i)));
        }
        return items;
    }

    public static void main(String[] args) throws Exception {
        String baseUrl = System.getProperty("ads.base.url", "http://127.0.0.1:8089/");
        // Only the port of the base URL is used; a URL with no explicit port gives -1 from
        // getPort().
        AdServer server = new AdServer(URI.create(baseUrl).getPort());
        server.addCategory(Map.of("cat_id", "11", "cat_parent_id", "1", "cat_name", "Spy Cameras", "cat_status", "1"));
        server.addCategory(Map.of("cat_id", "12", "cat_parent_id", "1", "cat_name", "Video Tools", "cat_status", "1"));
        // A category under parent 2 sits beside the two under parent 1, so the printed list shows
        // which of them the server returns for cat_id 1.
        server.addCategory(Map.of("cat_id", "21", "cat_parent_id", "2", "cat_name", "Games", "cat_status", "1"));
        try {
            for (CustomAdsItem item : customAds(baseUrl, "1", "example-device")) {
                System.out.println(item.cat_id + " " + item.cat_name);
            }
        } finally {
            server.stop();
        }
    }
}
