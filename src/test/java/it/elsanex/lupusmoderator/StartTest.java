package it.elsanex.lupusmoderator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheLobby() {
        Activity lobby = App.launch().get();
        assertEquals(LobbyActivity.class, lobby.getClass());
        assertEquals("Lupus Moderator", lobby.getActionBar().getTitle());
        assertEquals("Lobby", lobby.getActionBar().getSubtitle());
        assertNotNull(SplashActivity.vibrator);
    }
}
