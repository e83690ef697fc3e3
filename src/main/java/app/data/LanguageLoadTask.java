package app.data;

import android.os.AsyncTask;

import app.AppServices;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the language list and hands it to c_2.a(). Which of its two calls is used depends on type.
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
            arrayParams.add(new BasicNameValuePair("limit", "5000"));

            // A type equal to a_2.a selects the secondary token and the a(...) call. Any other
            // type selects the primary token and b(...).
            arrayParams.add(new BasicNameValuePair("token", type == com.google.api.util.a_2.a ? AppServices.getInstance().getSecondaryToken() : AppServices.getInstance().getToken()));
            // The current time in milliseconds makes each request's parameters differ.
            arrayParams.add(new BasicNameValuePair("x", "" + System.currentTimeMillis()));

            ApiClient client = new ApiClient();
            client.setParams(arrayParams);
            String response = client.fetch(AppServices.getInstance().getUrl("languages/"));

            // A null response changes nothing stored. The same holds for an empty data array,
            // since storing needs at least one entry.
            if (response != null) {
                JSONObject jsonObject = new JSONObject(response);

                ArrayList<com.google.api.model.d_2> arr = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if (jsonArray != null) {
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            com.google.api.model.d_2 objectDetails = new com.google.api.model.d_2();
                            JSONObject objectTemp = (JSONObject) jsonArray.get(i);
                            // optString returns an empty string for a missing id or name, so such
                            // entries are still added.
                            objectDetails.a(objectTemp.optString("id"));
                            objectDetails.b(objectTemp.optString("name"));
                            arr.add(objectDetails);
                        }

                        if (arr.size() > 0) {
                            if (type == com.google.api.util.a_2.a)
                                com.google.api.model.c_2.a().a(arr);
                            else
                                com.google.api.model.c_2.a().b(arr);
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
