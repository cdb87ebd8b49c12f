/*
 * At app start, opens one private shared preferences file and keeps it and one editor in static
 * fields, so other classes can read and write it without a Context.
 */
package in.game.shooterss;

import android.content.Context;
import android.content.SharedPreferences;

public class Application extends android.app.Application {

  public static SharedPreferences sharedPreferences;
  public static SharedPreferences.Editor editor;


  @Override
  public void onCreate() {
    super.onCreate();
    // Opened once at startup and shared through static fields.
    sharedPreferences = getApplicationContext().getSharedPreferences("trash", Context.MODE_PRIVATE);
    editor = sharedPreferences.edit();

  }

}
