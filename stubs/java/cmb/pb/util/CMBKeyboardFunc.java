// Stand-in for the China Merchants Bank secure keyboard's CMBKeyboardFunc (cmb.pb.util), a payment SDK with
// native code that isn't on Maven Central: it handles no page address, so the pay page loads as usual.
package cmb.pb.util;

import android.app.Activity;
import android.webkit.WebView;

public class CMBKeyboardFunc {

    public CMBKeyboardFunc(Activity activity) {
    }

    /**
     * True when the address was the keyboard's to handle; never here.
     */
    public boolean HandleUrlCall(WebView view, String url) {
        return false;
    }
}
