/*
 * Callback for a tap on a list position, implemented by MainActivity and SingleActivity.
 */
package app.listeners;

public interface ChannelSelectListener {

    void onChannelSelected(int position);
}
