/*
 * Background task that posts a token and a limit to AppServices.listUrl, turns each entry of the
 * answer's data array into a SearchItem and hands the list to the listener. doInBackground runs
 * off the UI thread and onPostExecute on it, so the listener is only ever called from the main
 * thread. A failed request or an answer that does not parse reaches the listener as a message
 * instead of a list.
 */
package app.data;

import android.content.Context;
import android.os.AsyncTask;

import app.AppServices;

import com.google.api.model.SearchItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the categories (the home feed's category row, the Categories page) as category rows
 * (type 1) holding the value a search for them sends.
 */
public class CategoryLoader extends AsyncTask<String, String, ArrayList<SearchItem>> {

    Context context;
    int type;
    CategoryLoadListener<SearchItem> listener;

    public CategoryLoader(Context context, int type, CategoryLoadListener<SearchItem> listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected ArrayList<SearchItem> doInBackground(String... strings) {
        List<BasicNameValuePair> params = new ArrayList<>();
        // Picks the secondary token when the loader's type equals AppData.VIDEO_TYPE and the main
        // token for every other type.
        params.add(new BasicNameValuePair("token", type == com.google.api.util.AppData.VIDEO_TYPE ? AppServices.getInstance().getSecondaryToken() : AppServices.getInstance().getToken()));
        params.add(new BasicNameValuePair("limit", "5000"));

        ApiClient client = new ApiClient();
        client.setParams(params);
        String response = client.fetch(AppServices.listUrl);
        if (response == null) {
            return null;
        }
        try {
            // One entry missing id, name or image makes getString throw, and the whole list is
            // dropped as null, not just that entry.
            JSONArray data = new JSONObject(response).getJSONArray("data");
            ArrayList<SearchItem> items = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.getJSONObject(i);
                SearchItem item = new SearchItem();
                item.setViewType(1);
                item.setSearchValue(object.getString("id"));
                item.setTitle(object.getString("name"));
                item.setImageUrl(object.getString("image"));
                items.add(item);
            }
            return items;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<SearchItem> items) {
        // An empty data array still counts as loaded and is passed on as an empty list.
        if (items != null) {
            listener.onCategoriesLoaded(items);
        } else {
            listener.onMessage("Could not load categories");
        }
    }

    public interface CategoryLoadListener<T> {
        void onCategoriesLoaded(ArrayList<T> items);

        void onMessage(String message);
    }
}
