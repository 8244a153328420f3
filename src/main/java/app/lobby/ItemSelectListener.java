/*
 * Handles a pick from a list dialog of player names by recording the chosen name as the game's
 * romeo player, marking one special role as resolved and hiding that role's view.
 */
package app.lobby;

import android.content.DialogInterface;
import android.view.View;

import it.elsanex.lupusmoderator.GameActivity;
import it.elsanex.lupusmoderator.R;

public class ItemSelectListener implements DialogInterface.OnClickListener {
    public final GameActivity activity;
    public final String[] choices;

    public ItemSelectListener(GameActivity activity, String[] choices) {
        this.activity = activity;
        this.choices = choices;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row's index, so choices must be the same array the dialog's items
        // were built from.
        activity.romeoPlayer = choices[which];
        activity.specialRoleCount--;
        // Only the last pending special role swaps the game list to the players adapter.
        if (activity.specialRoleCount==0)
            activity.listGame.setAdapter(activity.playersAdapter);
        activity.findViewById(R.id.gLove).setVisibility(View.GONE);
        dialog.dismiss();
    }
}
