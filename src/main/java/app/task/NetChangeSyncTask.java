/*
 * Background job that reads newline-separated JSON records from the net_change cache file, gathers
 * them into an array, and sends them in a report built from the current config. Errors are printed
 * and the send is skipped.
 */
package app.task;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NetChangeSyncTask implements Runnable {

  public final Context context;

  public NetChangeSyncTask(Context context) {
    this.context = context;
  }

  @Override
  public void run() {
    try {
      // The file sits in the app cache directory; an empty read leaves array null, so the report
      // is built without records.
      File cacheFile = new File(context.getCacheDir() + File.separator + "net_change");
      JSONArray array = null;
      String changeListStr = FileUtils.readFile(cacheFile);
      if (!TextUtils.isEmpty(changeListStr)) {
        String[] changeArray = changeListStr.split("\n");
        if (changeArray.length > 0) {
          array = new JSONArray();
          for (String change : changeArray) {
            // Each line must hold a complete JSON object; a malformed line throws, which skips the
            // whole send.
            JSONObject object = new JSONObject(change);
            array.put(object);
          }
        }
      }

      if (AppGlobals.appContext == null && context != null) {
        AppGlobals.appContext = context.getApplicationContext();
      }

      ReportConfig config = AppGlobals.ConfigHolder.configStore.getConfig();
      JSONObject jsonObject = ReportBuilder.build(context, config, array);
      // The flag tells send whether records were attached; it is false when the file produced no
      // lines.
      ReportBuilder.send(context, jsonObject, array != null);

    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
}
