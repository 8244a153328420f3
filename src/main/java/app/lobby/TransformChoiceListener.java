/*
 * Resolves the mutant's choice of a target player. The target's stored role decides what
 * playerName becomes: a wolf if the target is a wolf, a seer if a seer, and a villager otherwise.
 * A dialog that back can't dismiss announces the result. One special role is then counted as done,
 * the game list returns to the players adapter once none remain, and the mutant's view is hidden.
 */
package app.lobby;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.lobby.role.Role;
import it.elsanex.lupusmoderator.GameActivity;
import it.elsanex.lupusmoderator.R;

public class TransformChoiceListener implements DialogInterface.OnClickListener {
    public final GameActivity activity;
    public final String[] choices;
    /**
     * The player being transformed; the chosen target's role is copied onto this name.
     */
    public final String playerName;

    public TransformChoiceListener(GameActivity activity, String[] choices, String playerName) {
        this.activity = activity;
        this.choices = choices;
        this.playerName = playerName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //scegli Giocatore
        activity.mutatedPlayer = choices[which];

        //RIVELA RUOLO
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        DialogInterface.OnClickListener dialogClickListener;
        builder.setTitle("Trasformazione..");
        // The picked player must already have an entry in playerRoles. The cases match the stored
        // role names.
        switch (Role.fromDisplayName(activity.playerRoles.get(activity.mutatedPlayer))) {
            case LUPO:
                builder.setMessage("Scegliendo " + activity.mutatedPlayer + ", " +
                        playerName + " e' diventato un " + Role.LUPO.name+" "+Role.LUPO.emoji);
                // Stores the display name, the same form fromDisplayName later matches.
                activity.playerRoles.put(playerName, Role.LUPO.name);
                break;
            case VEGGENTE:
                builder.setMessage("Scegliendo " + activity.mutatedPlayer + ", " +
                        playerName + " e' diventato un " + Role.VEGGENTE.name+" "+Role.VEGGENTE.emoji);
                activity.playerRoles.put(playerName, Role.VEGGENTE.name);
                break;
            // Covers every other role, e.g. a target stored with the bodyguard's name turns
            // playerName into a villager.
            default:
                builder.setMessage(activity.mutatedPlayer+" non e' ne' un Veggente ne' un lupo!\n"+
                        playerName+" preso dal panico si trasforma in un "+Role.CONTADINO.name+" "+Role.CONTADINO.emoji);
                activity.playerRoles.put(playerName, Role.CONTADINO.name);
        }
        builder.setCancelable(false);
        dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };
        builder.setPositiveButton("Chiudi", dialogClickListener);

        // show() doesn't wait, so the count update below runs while the announcement is still
        // open.
        builder.create().show();


//update listview
        activity.specialRoleCount--;
        if (activity.specialRoleCount==0)
            activity.listGame.setAdapter(activity.playersAdapter);
        activity.findViewById(R.id.gMutante).setVisibility(View.GONE);
        // Closes the player-choice dialog; the announcement is a separate dialog closed by its own
        // button.
        dialog.dismiss();
    }
}
