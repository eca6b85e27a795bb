/*
 * Shows a dialog with a URL field and a button. When the button is tapped, the field, the calling
 * screen and the dialog are handed to UrlClickListener.
 */
package app.download;

import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import app.ui.ClickAware;
import us.pelnovia.configaddons.R;

/**
 * Asks for the URL of a file to download.
 */
public class UrlDownloader {
    public void show(ClickAware context) {
        Dialog dialog = new Dialog(context);
        // requestWindowFeature must be called before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.url_download);
        EditText url = dialog.findViewById(R.id.urlEditText);
        Button button = dialog.findViewById(R.id.urlDownloadBtn);
        button.setOnClickListener(new UrlClickListener(this, url, context, dialog));
        dialog.show();
    }
}
