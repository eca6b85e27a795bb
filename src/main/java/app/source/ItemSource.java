/*
 * Declares a keyed item source with a settable Listener and a getItems call returning g_2<String>.
 */
package app.source;

import t5.g_2;

public interface ItemSource {

    String getKey();

    interface Listener {
    }

    void setListener(Listener listener);

    g_2<String> getItems();
}
