/*
 * Posts a limit, a token and a timestamp to the "languages/" endpoint, turns each element of the
 * response's "data" array into a Language from its "id" and "name", and stores the list in the
 * LanguageSettings singleton. Results go only through that singleton, since doInBackground returns
 * null and no onPostExecute is defined. Failures are printed and otherwise silent.
 */
package app.data;

import android.os.AsyncTask;

import app.AppServices;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the language list and hands it to LanguageSettings. Which of its two setters is used
 * depends on type.
 */
public class LanguageLoadTask extends AsyncTask<String, String, String> {

    int type;

    public LanguageLoadTask(int type) {
        this.type = type;
    }

    @Override
    protected String doInBackground(String... strings) {

        try {
            List<BasicNameValuePair> arrayParams = new ArrayList<>();
            // Requests up to 5000 entries in a single call.
            arrayParams.add(new BasicNameValuePair("limit", "5000"));

            // A type equal to AppData.VIDEO_TYPE selects the secondary token and setLanguages. Any
            // other type selects the primary token and setPrimaryLanguages.
            arrayParams.add(new BasicNameValuePair("token", type == com.google.api.util.AppData.VIDEO_TYPE ? AppServices.getInstance().getSecondaryToken() : AppServices.getInstance().getToken()));
            // The value differs on every call because it is the current time in milliseconds.
            arrayParams.add(new BasicNameValuePair("x", "" + System.currentTimeMillis()));

            ApiClient client = new ApiClient();
            client.setParams(arrayParams);
            // A null response skips parsing and leaves the stored languages unchanged.
            String response = client.fetch(AppServices.getInstance().getUrl("languages/"));

            if (response != null) {
                JSONObject jsonObject = new JSONObject(response);

                ArrayList<com.google.api.model.Language> arr = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if (jsonArray != null) {
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            com.google.api.model.Language objectDetails = new com.google.api.model.Language();
                            JSONObject objectTemp = (JSONObject) jsonArray.get(i);
                            // optString yields an empty string rather than throwing when a key is
                            // absent.
                            objectDetails.setCode(objectTemp.optString("id"));
                            objectDetails.setName(objectTemp.optString("name"));
                            arr.add(objectDetails);
                        }

                        // An empty result never replaces a previously stored list.
                        if (arr.size() > 0) {
                            if (type == com.google.api.util.AppData.VIDEO_TYPE)
                                com.google.api.model.LanguageSettings.getInstance().setLanguages(arr);
                            else
                                com.google.api.model.LanguageSettings.getInstance().setPrimaryLanguages(arr);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
