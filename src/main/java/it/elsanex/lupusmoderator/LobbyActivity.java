/*
 * Runs the pre-game lobby, where the moderator types player names into a list that an inner
 * adapter displays. onCreate builds an empty list and binds it to the ListView through
 * PlayerAdapter. It then attaches the add-button and start-switch listeners and restores any list
 * saved earlier as JSON in the "Players" preferences. addPlayer and each row's delete control
 * change the same ArrayList the adapter reads, and savePlayers writes it back on every pause and
 * when the back dialog is answered.
 */
package it.elsanex.lupusmoderator;

import a.b.k.r;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.lobby.AddPlayerClickListener;
import app.lobby.PlayerListTypeToken;
import app.lobby.StartToggleListener;

import b.b.b.a.a.e;
import b.b.b.a.a.w.c_2;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LobbyActivity extends AppCompatActivity {

    public Switch startOption;
    /**
     * Names are unique and non-empty, with at most 32 of them; the adapter holds this same object,
     * so changes made here appear after a redraw.
     */
    public ArrayList<String> players;
    public PlayerAdapter playerAdapter;
    /**
     * savePlayers needs this assigned, and onCreate does that before any pause or dialog can
     * trigger a save.
     */
    public SharedPreferences preferences;
    public ListView playersList;



    /**
     * Static and given the activity, so listeners outside this class can call it. A name is added
     * only if it is not already present (exact, case-sensitive match), is not empty and the list
     * has fewer than 32 entries. For example, with 31 players a new name becomes the 32nd, and
     * with 32 the max-players toast appears.
     */
    public static void addPlayer(LobbyActivity context){// method called every time a player has to be added
        String playerName = ((EditText) context.findViewById(R.id.playerName)).getText().toString();
        Toast tst;

        if (!context.players.contains(playerName) && !playerName.isEmpty() && context.players.size() < 32){

            // Clearing the field readies it for the next name, and invalidateViews redraws the
            // rows so the new one shows.
            context.players.add(playerName);
            ((EditText) context.findViewById(R.id.playerName)).setText("");
            context.playersList.invalidateViews();

        } else {
            // Checks run in this order, so a duplicate name typed into a full lobby reports
            // alreadyJoined rather than maxPlayers.
            if (context.players.contains(playerName)){

                tst = Toast.makeText(context, context.getResources().getString(R.string.alreadyJoined), Toast.LENGTH_SHORT);

            } else if (playerName.isEmpty()){

                tst = Toast.makeText(context, context.getResources().getString(R.string.emptyName), Toast.LENGTH_SHORT);

            } else if (context.players.size() >= 32) {

                tst = Toast.makeText(context, context.getResources().getString(R.string.maxPlayers), Toast.LENGTH_SHORT);

            } else {
                tst = null;
            }

            tst.show();

        }

    }


    /**
     * Asks for confirmation instead of leaving at once. The dialog cannot be dismissed by tapping
     * outside, so one button must be chosen, and both buttons save the list.
     */
    @Override
    public void onBackPressed() {


                AlertDialog.Builder alert = new AlertDialog.Builder(this);

                // message and cancelable flag of the dialog
                String message = getResources().getString(R.string.quit);
                alert.setMessage(message);
                alert.setCancelable(false);



                alert.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        // Saves before finishing so the current names are stored at the moment the
                        // user confirms.
                        savePlayers();
                        LobbyActivity.this.getOnBackPressedDispatcher().onBackPressed();
                        finish();
                    }
                });

                alert.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                        savePlayers();
                    }
                });

                alert.create().show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getSupportActionBar().setTitle("Lupus Moderator");
        getSupportActionBar().setSubtitle("Lobby");
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher_round);
        getSupportActionBar().setDisplayUseLogoEnabled(true);

        setContentView(R.layout.activity_lobby);
        //showAds
        r.x0(this, new c_2() {
            @Override
            public void a(b.b.b.a.a.w.b_2 status) {

            }
        });
        e request = new e.a_2().a(); // Create an ad request.
        ((AdView) findViewById(R.id.adView)).a(request); // Start loading the ad
        //end showing

        playersList = (ListView) findViewById(R.id.playersList);


        // The list and adapter exist before the saved names are loaded, so addAll below fills the
        // very list the adapter already shows.
        players = new ArrayList<>();
        playerAdapter = new PlayerAdapter(this,players);
        playersList.setAdapter(playerAdapter);



        Button add = (Button) findViewById(R.id.addBtn);
        add.setOnClickListener(new AddPlayerClickListener(LobbyActivity.this));


          /*
        All the following lines find the button and its id ,set a listener
        and define what the app has to do on click.
         */
        startOption = (Switch) findViewById(R.id.startOption);
        startOption.setOnCheckedChangeListener(new StartToggleListener(this,LobbyActivity.this));

        // The whole list is kept as one JSON string under key "list" in private preferences named
        // "Players", the same place savePlayers writes.
        preferences = getSharedPreferences("Players",MODE_PRIVATE);
        Gson gson = new Gson();

        String json = preferences.getString("list","");

        // When nothing was stored, getString returns the given default and parsing is skipped,
        // leaving an empty lobby.
        if (!json.isEmpty()){

            // PlayerListTypeToken supplies the generic list type that Gson deserializes into.
            Type type = new PlayerListTypeToken(LobbyActivity.this).getType();
            List list = gson.fromJson(json,type);

            players.addAll(list);

        }


        playerAdapter.notifyDataSetChanged();


    }

    /**
     * Adapter over the activity's shared players list. getItem and getItemId both return the
     * position, and rows read names straight from the list.
     */
    public class PlayerAdapter extends BaseAdapter{

        public ArrayList<String> players;
        public Context context;

        public PlayerAdapter(Context context, ArrayList<String> players) {
            this.context = context;
            this.players = players;
        }

        @Override
        public int getCount() {
            return players.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Inflates a new row on every call instead of reusing the given view, sets the name and
         * its colour, and wires the delete control for that row's name.
         */
        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View row = inflater.inflate(R.layout.view_lobbyrow,viewGroup,false);
            TextView name = (TextView) row.findViewById(R.id.userLobby);
            TextView delete = (TextView) row.findViewById(R.id.deleteBtn);




            name.setText(players.get(i));
            name.setTextColor(getResources().getColor(R.color.mainText));

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    SplashActivity.vibrator.vibrate(50L);
                    // Removal is by name, not index; because addPlayer forbids duplicates, this
                    // removes exactly the tapped entry before the list is redrawn.
                    String text = players.get(i);

                    if (LobbyActivity.this.players.contains(text)){

                        LobbyActivity.this.players.remove(text);
                        playersList.invalidateViews();

                    }
                }
            });

            return row;
        }
    }

    /**
     * Serializes the whole list with Gson under "list"; apply writes in the background, and
     * onCreate reads the same key on the next start.
     */
    public void savePlayers(){// method used to save players on shared preferences

        SharedPreferences.Editor editor = preferences.edit();

        Gson gson = new Gson();

        String json = gson.toJson(players);

        editor.putString("list",json);

        editor.apply();


    }

    @Override
    public void onPause() {
        super.onPause();

        // Saving on every pause keeps the stored list current if the app is left or closed.
        savePlayers();

        //Saving list of players
    }

    @Override
    public void onResume() {
        super.onResume();



    }

}
