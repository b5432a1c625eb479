/*
 * Stand-in for the maker's toast module (solnelor.com.toast), which no registry serves:
 * shows the text in a short Android Toast.
 */
package solnelor.com.toast;

import android.content.Context;
import android.widget.Toast;

public class AhTost {
    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
