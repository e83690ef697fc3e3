/*
 * Background task that builds the request for one page of videos from the type, page number, page
 * size, request code and selected languages, posts it to AppServices.statusUrl and parses the
 * answer into VideoItems. selectedLanguages and readVideos are static and also used by
 * VideoSearchTask, so a change to the answer format or the language choice affects both. The
 * result reaches the callback on the main thread, either as the page with its request code or as a
 * text message.
 */
package app.data;

import android.content.Context;
import android.os.AsyncTask;

import app.AppServices;
import app.ads.AppConfig;

import com.google.api.model.VideoItem;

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
public class PageLoader extends AsyncTask<String, String, ArrayList<VideoItem>> {

    Context context;
    int type;
    int requestCode;
    int page;
    int limit;
    PageCallback<VideoItem> callback;

    public PageLoader(Context context, int type, int requestCode, int page, int limit, PageCallback<VideoItem> callback) {
        this.context = context;
        this.type = type;
        this.requestCode = requestCode;
        this.page = page;
        this.limit = limit;
        this.callback = callback;
    }

    @Override
    protected ArrayList<VideoItem> doInBackground(String... strings) {
        List<BasicNameValuePair> params = new ArrayList<>();
        // The secondary token goes with AppData.VIDEO_TYPE and the main token with every other
        // type.
        params.add(new BasicNameValuePair("token", type == com.google.api.util.AppData.VIDEO_TYPE ? AppServices.getInstance().getSecondaryToken() : AppServices.getInstance().getToken()));
        // Concatenating with an empty string gives the decimal text, so page 2 is sent as "2".
        params.add(new BasicNameValuePair("page", "" + page));
        params.add(new BasicNameValuePair("limit", "" + limit));
        // Codes other than 7 and 8 fall back to latest, so 6 and any unknown code both sort newest
        // first.
        params.add(new BasicNameValuePair("sort", requestCode == 7 ? "popular" : requestCode == 8 ? "trending" : "latest"));
        params.add(new BasicNameValuePair("order", "desc"));
        // The language choice is read when the task runs in the background, not when the task was
        // created.
        params.add(new BasicNameValuePair("language", selectedLanguages()));

        ApiClient client = new ApiClient();
        client.setParams(params);
        return readVideos(client.fetch(AppServices.statusUrl));
    }

    @Override
    protected void onPostExecute(ArrayList<VideoItem> items) {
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
        // primaryMode picks between the two lists of LanguageSettings; with codes en and hi
        // checked the value is "en,hi", and an empty list gives an empty string.
        ArrayList<String> codes = AppConfig.getInstance().primaryMode ? com.google.api.model.LanguageSettings.getInstance().primarySelectedCodes : com.google.api.model.LanguageSettings.getInstance().selectedCodes;
        return android.text.TextUtils.join(",", codes);
    }

    // The videos of an answer's "data" array as video rows (type 1); null when there is no answer
    // or it doesn't parse.
    static ArrayList<VideoItem> readVideos(String response) {
        if (response == null) {
            return null;
        }
        try {
            // A missing data array or a missing field in any entry makes the whole answer null,
            // which onPostExecute reports as a failed load rather than an empty page.
            JSONArray data = new JSONObject(response).getJSONArray("data");
            ArrayList<VideoItem> items = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.getJSONObject(i);
                VideoItem item = new VideoItem();
                item.setViewType(1);
                item.setId(object.getString("id"));
                item.setTitle(object.getString("title"));
                item.setImageUrl(object.getString("thumb"));
                item.setUrl(object.getString("video"));
                item.setLanguage(object.getString("language"));
                item.setDate(object.getString("date"));
                item.setViews(object.getString("views"));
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
