/*
 * Background task that posts a search or category query with sort, order, page and limit to
 * AppServices.statusUrl, reusing PageLoader's language list and answer parsing. Every ordering
 * value is passed through exactly as the caller gave it, without checks. The result reaches the
 * callback on the main thread.
 */
package app.data;

import android.content.Context;
import android.os.AsyncTask;

import app.AppServices;

import com.google.api.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Loads one page of the videos matching a search text (mode 10) or in a category (mode 12), in
 * the checked languages, in the order asked for (sort "latest", "popular" or "random"; order
 * "desc" or "asc").
 */
public class VideoSearchTask extends AsyncTask<String, String, ArrayList<VideoItem>> {

    Context context;
    int type;
    int mode;
    String sort;
    String order;
    String value;
    int page;
    int limit;
    SearchCallback<VideoItem> callback;

    public VideoSearchTask(Context context, int type, int mode, String sort, String order, String value,
                           int page, int limit, SearchCallback<VideoItem> callback) {
        this.context = context;
        this.type = type;
        this.mode = mode;
        this.sort = sort;
        this.order = order;
        this.value = value;
        this.page = page;
        this.limit = limit;
        this.callback = callback;
    }

    @Override
    protected ArrayList<VideoItem> doInBackground(String... strings) {
        List<BasicNameValuePair> params = new ArrayList<>();
        // Same token choice as the other loaders: secondary for AppData.VIDEO_TYPE, main for
        // anything else.
        params.add(new BasicNameValuePair("token", type == com.google.api.util.AppData.VIDEO_TYPE ? AppServices.getInstance().getSecondaryToken() : AppServices.getInstance().getToken()));
        // Mode 12 sends the value under the name category; any other mode, 10 included, sends it
        // as search.
        params.add(new BasicNameValuePair(mode == 12 ? "category" : "search", value));
        params.add(new BasicNameValuePair("sort", sort));
        params.add(new BasicNameValuePair("order", order));
        params.add(new BasicNameValuePair("page", "" + page));
        params.add(new BasicNameValuePair("limit", "" + limit));
        params.add(new BasicNameValuePair("language", PageLoader.selectedLanguages()));

        ApiClient client = new ApiClient();
        client.setParams(params);
        // A null fetch result and an answer that fails to parse both come back as null from
        // readVideos.
        return PageLoader.readVideos(client.fetch(AppServices.statusUrl));
    }

    @Override
    protected void onPostExecute(ArrayList<VideoItem> items) {
        // No match is an answer too: it comes as an empty list. Only a failed request is a message.
        if (items != null) {
            // Unlike PageLoader, an empty list is passed on here, so the callback itself sees the
            // empty page and decides whether to ask for more.
            callback.onPageLoaded(items);
        } else {
            callback.onMessage("Could not load videos");
        }
    }

    public interface SearchCallback<T> {
        void onPageLoaded(ArrayList<T> items);

        void onMessage(String message);
    }
}
