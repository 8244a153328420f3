/*
 * The app is launched from the real launcher intent, and the test checks that the screen shown is
 * LobbyActivity with its action bar texts.
 */
package it.elsanex.lupusmoderator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheLobby() {
        AppCompatActivity lobby = App.<AppCompatActivity>launch().get();
        assertEquals(LobbyActivity.class, lobby.getClass());
        assertEquals("Lupus Moderator", lobby.getSupportActionBar().getTitle());
        assertEquals("Lobby", lobby.getSupportActionBar().getSubtitle());
        // SplashActivity.onCreate sets the vibrator, so a value here shows the splash screen ran
        // first.
        assertNotNull(SplashActivity.vibrator);
    }
}
