package app.ui;

import d.f_2;

/**
 * The base of the app's screens that take taps from its lists and dialogs.
 */
public abstract class ClickAware extends f_2 {
}
