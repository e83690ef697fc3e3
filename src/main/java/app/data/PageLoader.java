package app.data;

import android.content.Context;
import android.os.AsyncTask;

import app.AppServices;
import app.ads.AppConfig;

import com.google.api.model.f;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads one page of videos in the checked languages. The request code picks the order (6 newest,
 * 7 most popular, 8 trending) and comes back with the page, so one callback can tell its requests
 * apart.
 */
public class PageLoader extends AsyncTask<String, String, ArrayList<f>> {

    Context context;
    int type;
    int requestCode;
    int page;
    int limit;
    PageCallback<f> callback;

    public PageLoader(Context context, int type, int requestCode, int page, int limit, PageCallback<f> callback) {
        this.context = context;
        this.type = type;
        this.requestCode = requestCode;
        this.page = page;
        this.limit = limit;
        this.callback = callback;
    }

    @Override
    protected ArrayList<f> doInBackground(String... strings) {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("token", type == com.google.api.util.a_2.a ? AppServices.getInstance().getSecondaryToken() : AppServices.getInstance().getToken()));
        params.add(new BasicNameValuePair("page", "" + page));
        params.add(new BasicNameValuePair("limit", "" + limit));
        params.add(new BasicNameValuePair("sort", requestCode == 7 ? "popular" : requestCode == 8 ? "trending" : "latest"));
        params.add(new BasicNameValuePair("order", "desc"));
        params.add(new BasicNameValuePair("language", selectedLanguages()));

        ApiClient client = new ApiClient();
        client.setParams(params);
        return readVideos(client.fetch(AppServices.statusUrl));
    }

    @Override
    protected void onPostExecute(ArrayList<f> items) {
        // An empty page goes out as a message: the lists ask for the next page whenever a page
        // adds nothing new, so handing them an empty one would make them ask forever.
        if (items != null && items.size() > 0) {
            callback.onPageResult(items, requestCode);
        } else {
            callback.onMessage(items == null ? "Could not load videos" : "No videos found");
        }
    }

    // The codes checked in the language dialog's current mode, comma-separated; none means all.
    static String selectedLanguages() {
        ArrayList<String> codes = AppConfig.getInstance().primaryMode ? com.google.api.model.c_2.a().c : com.google.api.model.c_2.a().d;
        return android.text.TextUtils.join(",", codes);
    }

    // The videos of an answer's "data" array as video rows (type 1); null when there is no answer
    // or it doesn't parse.
    static ArrayList<f> readVideos(String response) {
        if (response == null) {
            return null;
        }
        try {
            JSONArray data = new JSONObject(response).getJSONArray("data");
            ArrayList<f> items = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.getJSONObject(i);
                f item = new f();
                item.a(1);
                item.a(object.getString("id"));
                item.e(object.getString("title"));
                item.d(object.getString("thumb"));
                item.g(object.getString("video"));
                item.c(object.getString("language"));
                item.f(object.getString("date"));
                item.i(object.getString("views"));
                items.add(item);
            }
            return items;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public interface PageCallback<T> {
        void onPageResult(ArrayList<T> items, int requestCode);

        void onMessage(String message);
    }
}
