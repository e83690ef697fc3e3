/*
 * Each model's file name is the text after the last '/' of its image path, so "…/logo/a.png"
 * becomes "a.png". A file already present is reused without downloading. A new one is written
 * under a "temp" name and renamed only once the copy ends, so the existence check never sees a
 * half-written file. Any exception stops the loop: later entries keep their remote paths and the
 * shuffle is skipped.
 */
package app.data;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.AsyncTask;

import com.google.api.model.AppModel;

import app.ads.AppConfig;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Caches each model's image in the private Interstitial directory, points the matching
 * settings.fullScreenApps entry at the local copy, then shuffles that list.
 */
public class IconCacheTask extends AsyncTask<String, String, String> {

    Context context;
    ArrayList<AppModel> models;
    AppConfig settings = AppConfig.getInstance();

    public IconCacheTask(Context context, ArrayList<AppModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            for (int i=0; i<models.size(); i++) {
                String fileName = models.get(i).getImagePath().substring(models.get(i).getImagePath().lastIndexOf('/') + 1);
                File file = new File(getCacheDir() + File.separator + fileName);
                if(!file.exists()) {
                    URL url = new URL(models.get(i).getImagePath());

                    URLConnection connection = url.openConnection();
                    // The copy below reads through url.openStream, a separate connection from this
                    // one.
                    connection.connect();

                    String tempName = "temp" + models.get(i).getImagePath().substring(models.get(i).getImagePath().lastIndexOf('/') + 1);
                    String tempPath = getCacheDir() + File.separator + tempName;
                    // Both streams are closed however the copy ends.
                    try (InputStream input = new BufferedInputStream(url.openStream());
                         OutputStream output = new FileOutputStream(new File(tempPath))) {

                        byte data[] = new byte[1024];

                        int count;
                        while ((count = input.read(data)) != -1) {
                            output.write(data, 0, count);
                        }

                        output.flush();
                    }

                    File sourceLocation = new File(getCacheDir(), tempName);
                    File targetLocation = new File(getCacheDir(), fileName);

                    // The rename result is not checked; if it fails, the final file is missing and
                    // the next run downloads it again.
                    sourceLocation.renameTo(targetLocation);
                }

                // Set even when the file was already cached, so every entry up to a failure ends
                // up pointing at local storage.
                String filePath = getCacheDir() + File.separator + fileName;
                // Index i of models goes to settings.fullScreenApps, so both lists must hold the
                // same entries in the same order.
                AppModel model = settings.fullScreenApps.get(i);
                model.setImagePath(filePath);
                settings.fullScreenApps.set(i, model);
            }

            // Shuffling only after the loop keeps the index pairing with models intact while paths
            // are replaced.
            Collections.shuffle(settings.fullScreenApps);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String file_url){
        super.onPostExecute(file_url);

    }

    /**
     * getDir already creates the directory when needed, so the mkdirs call is a fallback.
     */
    private String getCacheDir() {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("Interstitial", Context.MODE_PRIVATE);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory.getAbsolutePath();
    }
}
