/*
 * Receives an Android Intent to act on through process.
 */
package shared;

import android.content.Intent;

public interface IntentHandler {
    void process(Intent intent);
}
