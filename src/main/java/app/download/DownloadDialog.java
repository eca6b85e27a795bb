/*
 * Shows a title-less dialog offering two choices for one URL: copy the link to the clipboard, or
 * download it. On Android 10 (API 29, Q) and later the download goes through
 * AppState.startDownload and then AppState.reset. Older versions run a ZipDownloadTask instead and
 * skip the reset. Both buttons close the dialog.
 */
package app.download;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import app.core.AppState;
import app.core.ZipDownloadTask;

import us.pelnovia.configaddons.R;

public class DownloadDialog {
    public void showDownloadDialog(Context context, String url) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.item_download);
        Button laterButton = dialog.findViewById(R.id.alert_LaterBtnId);
        Button downloadButton = dialog.findViewById(R.id.alert_DownBtnId);
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clipboard and the toast use AppState.appContext rather than the dialog's
                // context, so that field must be set before the button is tapped.
                ClipboardManager clipboardManager = (ClipboardManager) AppState.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("LINK", url);
                // With no clipboard service nothing is copied and no toast appears, but the dialog
                // still closes and the state still resets.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(AppState.appContext, "Copied", Toast.LENGTH_SHORT).show();
                }

                dialog.dismiss();
                AppState.reset();
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    AppState.startDownload(url);
                    AppState.reset();
                }else {
                    // The URL goes both to the task's constructor and to execute as its single
                    // argument.
                    new ZipDownloadTask(AppState.appContext, url).execute(url);
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
