/*
 * Loads the app's ad configuration in the background and hands a status code to a ConfigListener.
 * doInBackground decrypts endpoint strings from resources, stores three of them in AppServices,
 * posts the package name to the config endpoint and fills the shared AppConfig singleton with ad
 * ids and the banner, full-screen and native app lists. It then probes the app's Play Store page,
 * which can blank the ad ids, and resolves an update status from the server's version.
 * onPostExecute reports the final status on the UI thread.
 */
package app.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.google.api.model.AppModel;
import com.pelnerex.full.screen.video.status.download.R;

import app.ads.AppConfig;
import app.AppServices;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class AppConfigTask extends AsyncTask<String, String, String> {

    Context context;
    String response;
    AppConfig settings = AppConfig.getInstance();
    ConfigListener listener;
    /**
     * Stays 501 when the first data element is never read, for example when the request or parsing
     * fails or "data" is empty.
     */
    int status =501;

    public AppConfigTask(Context context, ConfigListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... strings) {
        try {

            // This result is the config URL fetched below.
            String decrypt = CryptoUtils.decrypt("header", context.getResources().getString(R.string.gcm_key));

            // Put in front of each element's "logo" value to form the image path.
            String postFix = CryptoUtils.decrypt("header", context.getResources().getString(R.string.pic_key));

            List<BasicNameValuePair> arrParams = new ArrayList<>();
            BasicNameValuePair app = new BasicNameValuePair("app", context.getPackageName());
            arrParams.add(app);

            // These statics are set before the fetch, so they hold even if the fetch or parsing
            // later fails.
            AppServices.baseUrl = CryptoUtils.decrypt("header", context.getResources().getString(R.string.base));
            AppServices.listUrl = CryptoUtils.decrypt("header", context.getResources().getString(R.string.l));
            AppServices.statusUrl = CryptoUtils.decrypt("header", context.getResources().getString(R.string.s));

            ApiClient client = new ApiClient();
            client.setParams(arrParams);

            response = client.fetch(decrypt);

            // A null or non-JSON response throws here and goes to the outer catch, leaving the
            // lists and ids from any earlier run untouched.
            JSONObject obj = new JSONObject(response);
            JSONArray jsonArray = obj.getJSONArray("data");

            String version = null;

            // Clearing keeps repeated runs from piling up duplicate entries; an exception inside
            // the loop leaves the lists partly filled.
            settings.bannerApps.clear();
            settings.fullScreenApps.clear();
            settings.nativeApps.clear();

            // Element 0 also passes through the checks below, so it can be an app entry as well as
            // the id holder.
            for(int i=0; i<jsonArray.length(); i++) {
                if (i == 0) {
                    settings.bannerAdId = jsonArray.getJSONObject(i).getString("banner");
                    settings.interstitialAdId = jsonArray.getJSONObject(i).getString("interstitial");
                    settings.nativeAdId = jsonArray.getJSONObject(i).getString("native");
                    settings.fbBannerId = jsonArray.getJSONObject(i).getString("fb_banner");
                    settings.fbInterstitialId = jsonArray.getJSONObject(i).getString("fb_interstitial");
                    settings.fbNativeId = jsonArray.getJSONObject(i).getString("fb_native");
                    // getInt and getString throw when a key is missing, which ends the whole run
                    // in the outer catch.
                    status = jsonArray.getJSONObject(i).getInt("status");
                    version = jsonArray.getJSONObject(i).getString("version");
                }

                // The keys are tested in this order, so an element with both "ads" and "int" goes
                // only to bannerApps.
                if (jsonArray.getJSONObject(i).has("ads")) {
                    AppModel model = new AppModel();
                    String pic = postFix + jsonArray.getJSONObject(i).getString("logo");
                    model.setImagePath(pic);
                    model.setPackageName(jsonArray.getJSONObject(i).getString("package"));
                    settings.bannerApps.add(model);

                } else if(jsonArray.getJSONObject(i).has("int")) {
                    AppModel model = new AppModel();
                    String pic = postFix + jsonArray.getJSONObject(i).getString("logo");
                    model.setImagePath(pic);
                    model.setPackageName(jsonArray.getJSONObject(i).getString("package"));
                    settings.fullScreenApps.add(model);

                } else if(jsonArray.getJSONObject(i).has("ntv_big")) {
                    AppModel model = new AppModel();
                    String pic = postFix + jsonArray.getJSONObject(i).getString("logo");
                    model.setImagePath(pic);
                    model.setPackageName(jsonArray.getJSONObject(i).getString("package"));
                    settings.nativeApps.add(model);
                }
            }

            // Runs after parsing so that a failed probe can overwrite the ids just read with "0".
            checkPlayStoreAvailable();

            // 502 asks for an update unless the installed version already matches (then 503)
            if(status == 502 && version != null) {
                try {

                    // If the package lookup fails, status stays 502.
                    try {
                        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        if (!version.equals(info.versionName)) {
                            status = 502;
                        } else {
                            status = 503;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Runs on the background thread, and onPostExecute still follows with onResult and
            // whatever status was set before the failure.
            listener.onError();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String file_url){
        super.onPostExecute(file_url);
        // Receives 501, the server's value, or 503 when a 502 met a matching installed version.
        listener.onResult(status);
    }

    // Clears all ad ids when the app's Play Store page does not answer with 200
    private void checkPlayStoreAvailable() {
        try {
            // Called from doInBackground, so the network request stays off the UI thread; an
            // exception such as no network leaves the ids as they are.
            URL u = new URL("https://play.google.com/store/apps/details?id=" + context.getPackageName());
            HttpURLConnection huc = (HttpURLConnection)  u.openConnection();
            huc.setUseCaches(false);
            huc.connect();
            int code = huc.getResponseCode();
            huc.disconnect();
            if(code != 200) {
                settings.bannerAdId = "0";
                settings.interstitialAdId = "0";
                settings.nativeAdId = "0";
                settings.fbBannerId = "0";
                settings.fbInterstitialId = "0";
                settings.fbNativeId = "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onResult arrives on the UI thread, while onError arrives on the background thread.
     */
    public interface ConfigListener {
        void onResult(int status);
        void onError();
    }
}
