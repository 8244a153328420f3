/*
 * Turns each tap on the view it is set on into a short vibration and a call to
 * LobbyActivity.addPlayer for the LobbyActivity given at construction, which the public final
 * field keeps for the listener's whole life.
 */
package app.lobby;

import android.view.View;

import it.elsanex.lupusmoderator.LobbyActivity;
import it.elsanex.lupusmoderator.SplashActivity;

public class AddPlayerClickListener implements View.OnClickListener {
    public final LobbyActivity lobby;

    public AddPlayerClickListener(LobbyActivity lobby) {
        this.lobby = lobby;
    }

    @Override
    public void onClick(View v) {
        // Gives a 50 ms pulse. SplashActivity.vibrator must be set before any click.
        SplashActivity.vibrator.vibrate(50);
        // Adds the player through the static helper, passing this lobby.
        LobbyActivity.addPlayer(lobby);
    }
}
