/*
 * Reacts to the lobby's start switch being turned on by checking the player count. With no
 * players, or fewer than five, it shows a toast and sets the switch back off. With five or more it
 * opens a confirmation dialog. Confirming sends the player list to the roles screen and closes the
 * lobby, while declining turns the switch off again. Turning the switch off does nothing beyond
 * the vibration.
 */
package app.lobby;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import it.elsanex.lupusmoderator.LobbyActivity;
import it.elsanex.lupusmoderator.R;
import it.elsanex.lupusmoderator.RolesActivity;
import it.elsanex.lupusmoderator.SplashActivity;

public class StartToggleListener implements CompoundButton.OnCheckedChangeListener{
    public final LobbyActivity lobby;
    /**
     * The confirmation dialog is built on dialogHost, while players, strings and the switch all
     * come from lobby.
     */
    public final LobbyActivity dialogHost;

    public StartToggleListener(LobbyActivity lobby, LobbyActivity dialogHost){
        this.lobby = lobby;
        this.dialogHost = dialogHost;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
        // Runs on every change, off as well as on; if startOption is the switch this listener is
        // on, each setChecked(false) below comes back here with isChecked false and only vibrates.
        SplashActivity.vibrator.vibrate(75);
        if (isChecked) {
            // Zero is tested first so an empty lobby gets its own message instead of the
            // under-five one.
            if (lobby.players.size()==0) {
                Toast.makeText(lobby.getApplicationContext(), lobby.getResources().getString(R.string.noPlayers), Toast.LENGTH_SHORT).show();
                lobby.startOption.setChecked(false);
            } else if (lobby.players.size()>=5) {

                String message = lobby.getResources().getString(R.string.confirmPlayers)+" ("+
                        lobby.players.size()+")";

                AlertDialog.Builder buildConfirmStart = new AlertDialog.Builder(dialogHost);
                buildConfirmStart.setMessage(message);
                // The dialog can't be dismissed with back, so it always ends through yes or no and
                // the switch is never left on.
                buildConfirmStart.setCancelable(false);
                buildConfirmStart.setPositiveButton(lobby.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //apri roles
                        Intent newIntent = new Intent(lobby.getApplicationContext(), RolesActivity.class);
                        newIntent.putExtra("players", lobby.players);
                        lobby.startActivity(newIntent);
                        // Finishing removes the lobby, so back from the roles screen doesn't
                        // return here.
                        lobby.finish();
                    }
                });
                buildConfirmStart.setNegativeButton(lobby.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        lobby.startOption.setChecked(false);
                    }
                });
                buildConfirmStart.create().show();
            } else {
                Toast.makeText(lobby.getApplicationContext(), lobby.getResources().getString(R.string.not5Players), Toast.LENGTH_SHORT).show();
                lobby.startOption.setChecked(false);
            }
        }
    }
}
