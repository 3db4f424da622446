/*
 * Background job that builds a report from the current config and sends it with no net-change
 * records attached.
 */
package app.task;

import android.content.Context;

import org.json.JSONObject;

public final class ConfigSyncTask implements Runnable {

  public final Context context;

  public ConfigSyncTask(Context context) {
    this.context = context;
  }

  @Override
  public void run() {
    try {
      // Sets the shared application context only if it is still unset, storing the application
      // context rather than the caller's. Any exception in the job is swallowed, so run never
      // throws.
      if (AppGlobals.appContext == null && context != null) {
        AppGlobals.appContext = context.getApplicationContext();
      }
      ReportConfig config = AppGlobals.ConfigHolder.configStore.getConfig();
      JSONObject jsonObject = ReportBuilder.build(context, config, null);
      ReportBuilder.send(context, jsonObject, false);
    } catch (Throwable ignore) {
    }
  }
}
