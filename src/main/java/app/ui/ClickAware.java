package app.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens that take taps from its lists and dialogs.
 */
public abstract class ClickAware extends AppCompatActivity {
}
