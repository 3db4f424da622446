// Stand-in for MuPDF's DocumentActivity (com.artifex.mupdf.viewer), a PDF viewer with native code that isn't
// on Maven Central: an empty screen the app can open.
package com.artifex.mupdf.viewer;

import android.app.Activity;

public class DocumentActivity extends Activity {
}
