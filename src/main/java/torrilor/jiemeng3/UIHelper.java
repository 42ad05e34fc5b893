/*
 * Opens the essay detail screen, passing the Zu object as a serializable extra under the key "Zu",
 * which Zwcontentactivity reads back.
 */
package torrilor.jiemeng3;

import android.content.Context;
import android.content.Intent;

import torrilor.jiemeng3.mdoel.Zu;

/**
 * Starts screens.
 */
public class UIHelper {

    public static void startzwcontentactivity(Context context, Zu zu) {
        Intent intent = new Intent(context, Zwcontentactivity.class);
        intent.putExtra("Zu", zu);
        context.startActivity(intent);
    }
}
