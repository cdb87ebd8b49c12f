package in.game.shooterss;

import android.content.SharedPreferences;

public class Application extends android.app.Application {

  public static SharedPreferences sharedPreferences;
  public static SharedPreferences.Editor editor;


  @Override
  public void onCreate() {
    super.onCreate();
    // Opened once at startup and shared through static fields. Mode 0 is MODE_PRIVATE.
    sharedPreferences = getApplicationContext().getSharedPreferences("trash", 0);
    editor = sharedPreferences.edit();

  }

}
