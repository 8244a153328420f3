/*
 * Dialog button handler that cancels whichever dialog it is clicked in, regardless of which button
 * was pressed.
 */
package app.lobby;

import android.content.DialogInterface;

import it.elsanex.lupusmoderator.GameActivity;

public class CancelClickListener implements DialogInterface.OnClickListener{
    public final GameActivity activity;

    public CancelClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
