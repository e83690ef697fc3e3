/*
 * Declares an event callback that takes a category, an action and either a Bundle or any object.
 */
package app.tracking;

import android.os.Bundle;

public interface EventListener {

    void onEvent(String category, String action, Bundle bundle);

    void onEvent(String category, String action, Object obj);
}
