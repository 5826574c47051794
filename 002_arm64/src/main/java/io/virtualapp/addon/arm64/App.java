/*
 * On creation, stores the application context in a field and writes a debug log line.
 */
package io.virtualapp.addon.arm64;

import android.content.Context;
import android.util.Log;

import com.lody.virtual.a;

public class App extends a {

  private Context appContext;

  /**
   * Returns a fixed package-style name string.
   */
  @Override
  protected String a() {
    return "com.dn.cpyr.yxhj.hlyxc";
  }

  @Override
  public void onCreate() {
    super.onCreate();
    appContext = getApplicationContext();
    Log.d("quinn","DelegateApplication64Bit oncreate");

  }
}
