/*
 * Its onCreate fills the two static fields that other screens read, opens LobbyActivity and
 * finishes, so going back from the lobby does not return here.
 */
package it.elsanex.lupusmoderator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher screen: keeps the application context and the vibrator for the other screens,
 * then opens the lobby.
 */
public class SplashActivity extends AppCompatActivity {

    public static Context context;
    public static Vibrator vibrator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context outlives this screen, so the static field never keeps the
        // finished activity.
        context = getApplicationContext();
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        startActivity(new Intent(this, LobbyActivity.class));
        finish();
    }
}
