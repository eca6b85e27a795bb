/*
 * Handles a tap that downloads the URL typed into an EditText. A valid URL whose file name is not
 * yet in the public Downloads folder is downloaded, choosing the path by API level as the download
 * dialog does. An invalid URL shows a toast, closes the dialog and resets AppState.
 */
package app.download;

import android.app.Dialog;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.Toast;

import app.core.AppState;
import app.core.ZipDownloadTask;

import app.ui.ClickAware;

import java.io.File;

public class UrlClickListener implements View.OnClickListener {


    public final EditText urlField;
    public final ClickAware context;
    public final Dialog dialog;

    public UrlClickListener(UrlDownloader urlDownloader, EditText url, ClickAware context, Dialog dialog) {

        this.urlField = url;
        this.context = context;

        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        String url = urlField.getText().toString().trim();
        String fileName = url.substring(url.lastIndexOf('/') + 1);

        if (URLUtil.isValidUrl(url)) {
            File outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File fileInstance = new File(outputDir, fileName);
            // If the file already exists, no download starts, but the dialog still closes.
            // AppState.reset is not called on this path.
            if (!fileInstance.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    AppState.startDownload(url);
                    AppState.reset();
                }else {
                    // ClickAware is passed wherever a Context is expected, here and in the toast
                    // below.
                    ZipDownloadTask zipDownloadTask = new ZipDownloadTask(context, url);
                    zipDownloadTask.execute(url);
                }
            }
            dialog.dismiss();
        } else {
            Toast.makeText(context, "Url is Not Valid ", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            AppState.reset();
        }
    }
}
