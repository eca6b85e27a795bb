/*
 * Downloads one file in the background into the public Downloads folder as a .zip while a
 * horizontal percent dialog is shown. The constructor stores the context and URL and marks a
 * download as begun. onPreExecute builds the dialog, doInBackground copies the stream and
 * publishes percent strings, onProgressUpdate applies them, and onPostExecute closes the dialog,
 * ends the download state and shows a toast with the result.
 */
package app.core;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

public class ZipDownloadTask extends AsyncTask {

    /**
     * These are static, so each new task overwrites the context and URL that any earlier task
     * still in progress reads.
     */
    public static Context appContext;
    public static String fileUrl;
    public ProgressDialog progressDialog;

    public ZipDownloadTask(Context applicationContext, String url) {
        appContext = applicationContext;
        fileUrl = url;
        // This is paired with AppState.endDownload() in onPostExecute, which runs whether the copy
        // succeeded or failed.
        AppState.beginDownload();
    }

    @Override
    public Object doInBackground(Object[] objects) {
        int count;
        String[] urls = Arrays.copyOf(objects, objects.length, String[].class);
        // The saved name is the text after the last '/' of fileUrl, so a/b/pack becomes pack.zip
        // in Downloads.
        String name = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
        File zipFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name + ".zip");
        try {
            // The bytes come from the first execute() argument, not from fileUrl; an empty
            // argument list fails here inside the try and is returned as the error.
            URL url = new URL(urls[0]);
            // This connection is only used to read the content length; the data is read through a
            // second url.openStream().
            URLConnection connection = url.openConnection();
            connection.connect();
            int fileLength = connection.getContentLength();
            // Both streams are closed when the copy ends, also on an error partway.
            try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                 FileOutputStream output = new FileOutputStream(zipFile)) {
                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += (long) count;
                    // Multiplying in long before dividing keeps large files from overflowing int. 512
                    // of 2048 bytes gives "25". With no length given (-1 or 0) the bar stays as it is.
                    if (fileLength > 0)
                        publishProgress(new String[]{"" + (int) ((total * 100) / fileLength)});
                    output.write(data, 0, count);
                }
                output.flush();
            } catch (Exception e) {
                // A copy that fails leaves no partial file behind.
                zipFile.delete();
                throw e;
            }
        } catch (Exception e) {
            // The error is logged and handed to onPostExecute, which still calls endDownload()
            // and reports the failure.
            Log.e("Error: ", e.getMessage());
            return e;
        }
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        // Relies on onPreExecute having built the dialog; a null result means success, and a
        // returned exception means failure.
        progressDialog.dismiss();
        AppState.endDownload();
        Toast.makeText(appContext, result == null ? "Complete Download" : "Download Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(appContext);
        progressDialog.setMessage("Downloading... Please Wait!");
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        String[] update = (String[]) values;
        // Each value is a percent string from doInBackground, parsed back to an int for the 0 to
        // 100 bar.
        progressDialog.setProgress(Integer.parseInt(update[0]));
    }
}
