/*
 * Runs one game session for a moderator. It deals roles at random from the counts passed in the
 * launching intent, shows each player's card, and then presents a list for tracking votes, deaths
 * and night targets. All game state lives in the activity's public fields, which the inner
 * PlayerAdapter rows both read and change. onCreate either deals a new game or restores the fields
 * from a saved bundle, and in both cases it must then call setupGame to fill in votes, counters
 * and button listeners. onSaveInstanceState writes back the same keys that the restore branch
 * reads.
 */
package it.elsanex.lupusmoderator;

import a.b.k.r;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.lobby.CancelClickListener;
import app.lobby.ItemSelectListener;
import app.lobby.TransformChoiceListener;
import app.lobby.role.Role;

import b.b.b.a.a.e;
import b.b.b.a.a.w.c_2;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class GameActivity extends AppCompatActivity {

    /**
     * Copies a list into a String array of the same size, index by index, for the dialog choice
     * builders. Each element is cast to String, so a non-String element throws ClassCastException.
     * An empty list gives an empty array.
     */
    public String[] toStringArray(ArrayList l)
    {
        String[] tmpList = new String[l.size()];
        for(int x = 0; x < l.size(); x++)
            tmpList[x] = (String) l.get(x);
        return tmpList;
    }
    /**
     * Player names in list order; the adapter rows are indexed by position into this list.
     */
    public ArrayList<String> players;
    /**
     * Maps each player name to the role name dealt to them; the summary dialog and the Giulietta
     * and Mutante pickers read from it.
     */
    public HashMap<String, String> playerRoles;
    /**
     * Vote count per player; setupGame adds any missing player with 0, so lookups in the adapter
     * never unbox a missing value.
     */
    public HashMap<String, Integer> votes;
    public ArrayList<String> deaths;
    /**
     * Role names actually dealt, one entry per player and with duplicates, used to test which
     * special roles are in play.
     */
    public ArrayList<String> gameRoles;
    /**
     * Copies of each role's display name per game, read from the intent or from the bundle, and
     * used only to build the deck.
     */
    public HashMap<String, Integer> roleCounts;

    /**
     * Counts how many of Giulietta and Mutante are in the game, so it is always 0, 1 or 2 after
     * setupGame.
     */
    public int specialRoleCount;
    public String giuliettaPlayer;
    public String romeoPlayer;
    public String mutatedPlayer;
    public String mutantVictim;
    /**
     * The Gufo and Prostituta targets each hold at most one player name, with the empty string
     * meaning no target; equals is called on them, so they must not be null while rows are drawn.
     */
    public String gufoTarget;
    public String prostituteTarget;
    /**
     * The Piromane can mark several players at once, so its targets are a list rather than a
     * single name.
     */
    public ArrayList<String> piromaniacTargets;

    //VOTAZIONI
    public ListView listGame;
    /**
     * Running total of all votes, kept equal to the sum of the votes map; the adapter caps it at
     * the number of players.
     */
    public int voti;
    public PlayerAdapter playersAdapter;



    /**
     * Forwards to the activity's back-press dispatcher; it is called from the confirmation dialog
     * before finish.
     */
    public static void endGame(final GameActivity g)
    {
        g.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }




    @Override
    public void onPause() {

        super.onPause();
    }




    @Override
    public void onBackPressed() {
        // Confirms before leaving, because leaving ends the current game; the dialog is not
        // cancelable, so only Yes or No closes it.
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setMessage(getResources().getString(R.string.quit)+" (Terminerai la partita!)");
        b.setCancelable(false);
        b.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                endGame(GameActivity.this);


                GameActivity.this.finish();

            }
        });
        b.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
//Creating dialog box
        AlertDialog alert = b.create();
        alert.show();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getSupportActionBar().setTitle("Lupus Moderator");

        getSupportActionBar().setSubtitle("Game");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher_round);


        getSupportActionBar().setDisplayUseLogoEnabled(true);

        setContentView(R.layout.activity_game);

        r.x0(this, new c_2() {
            @Override
            public void a(b.b.b.a.a.w.b_2 status) {
            }
        });
        e adRequest = new e.a_2().a();
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.a(adRequest);

        // A null bundle means a fresh start, so the roles are dealt; otherwise every field is
        // restored from the keys written in onSaveInstanceState.
        if (savedInstanceState == null) {

            //recupero valori
            players = getIntent().getStringArrayListExtra("players");

            // The role counts arrive as a serialized HashMap keyed by role display name.
            roleCounts = (HashMap<String, Integer>) getIntent().getSerializableExtra("count");


            playerRoles = new HashMap<>();
            votes = new HashMap<>();
            deaths = new ArrayList<>();

            //calcolo e genero ruoli

            //crea il mazzetto di ruoli
            ArrayList<String> deck = new ArrayList<>();

            // Builds the deck by repeating each role name as many times as its count. For example,
            // {Lupo=2, Contadino=3} gives a deck of five cards; roles with count 0 add nothing.
            for (String ru : roleCounts.keySet()) {
                if (roleCounts.get(ru) != 0) {
                    for (int i = 0; i < roleCounts.get(ru); i++) {
                        deck.add(ru);
                    }
                }
            }


            Random rand = new Random();
            gameRoles = new ArrayList<>();
            // Draws one card per player at a random index and removes it, so no card is dealt
            // twice. The deck must hold at least as many cards as there are players, because
            // nextInt(0) throws IllegalArgumentException.
            for (String p : players) {
                int idx = rand.nextInt(deck.size());
                // The drawn display name is resolved to a Role, and its name is what gets stored
                // in gameRoles and playerRoles.
                Role cr = Role.fromDisplayName(deck.get(idx));
                deck.remove(idx);

                gameRoles.add(cr.name);
                playerRoles.put(p, cr.name);

                final String cRole = cr.name;

                // Builds one non-cancelable card dialog per player, showing the role emoji, the
                // role name and the player name, with a forward button that uses
                // CancelClickListener.
                AlertDialog.Builder b = new AlertDialog.Builder(this, R.style.MyDialogTheme);
                LayoutInflater inflater = getLayoutInflater();
                View adialogLayout = inflater.inflate(R.layout.view_send_roles, null);

                TextView tmp = adialogLayout.findViewById(R.id.sendRoleEmoji);
                tmp.setText(Role.fromDisplayName(cRole).emoji);

                ((TextView) adialogLayout.findViewById(R.id.sendRoleName)).setText(Role.fromDisplayName(cRole).name);
                ((TextView) adialogLayout.findViewById(R.id.sendRolePlayer)).setText(p);

                b.setView(adialogLayout);
                b.setCancelable(false);
                b.setPositiveButton(getResources().getString(R.string.goForward), new CancelClickListener(this));
                AlertDialog a = b.create();
                a.show();
            }


            //configura le view per la votazione
            setupGame();
        } else {
            // Restores state under the same keys that onSaveInstanceState writes: "mutante" holds
            // mutantVictim and "mutato" holds mutatedPlayer. The per-round Gufo, Prostituta and
            // Piromane targets are not restored here, since setupGame resets them.
            players = savedInstanceState.getStringArrayList("players");
            roleCounts = (HashMap<String, Integer>) savedInstanceState.getSerializable("count");
            playerRoles = (HashMap<String, String>) savedInstanceState.getSerializable("roles");
            deaths = savedInstanceState.getStringArrayList("deaths");
            votes  = (HashMap<String, Integer>) savedInstanceState.getSerializable("voti");
            gameRoles = savedInstanceState.getStringArrayList("gameRole");
            giuliettaPlayer = savedInstanceState.getString("giulietta");
            romeoPlayer = savedInstanceState.getString("romeo");
            mutantVictim = savedInstanceState.getString("mutante");
            mutatedPlayer = savedInstanceState.getString("mutato");
            Toast.makeText(getApplicationContext(), "Activity Restored", Toast.LENGTH_SHORT).show();
            setupGame();
        }
    }

    /**
     * Prepares the voting screen from the current fields. It runs after both dealing and
     * restoring, so it only adds missing vote entries, keeps existing counts, and rebuilds
     * everything else that is per round.
     */
    public void setupGame()
    {
        //preparazione voti
        for(String p : players){if(!votes.containsKey(p)) votes.put(p,0);}
        specialRoleCount = 0;
        gufoTarget = prostituteTarget = "";
        piromaniacTargets = new ArrayList<>();
        voti = 0;
        // Recomputes the running total from the map so that it matches restored votes. For
        // example, restored votes {A=2, B=1} give voti = 3.
        for(int v : votes.values()) voti += v;


        // The adapter is created every time, but it is attached to the list here only in the else
        // branch, when neither Giulietta nor Mutante was dealt.
        listGame=(ListView)findViewById(R.id.listGame);
        playersAdapter = new PlayerAdapter(this,players);
        if(gameRoles.contains(Role.GIULIETTA.name) || gameRoles.contains(Role.MUTANTE.name)){
            if(gameRoles.contains(Role.GIULIETTA.name)) specialRoleCount++;
            if(gameRoles.contains(Role.MUTANTE.name)) specialRoleCount++;


            if(gameRoles.contains(Role.GIULIETTA.name)){
                //GIULIETTA
                Button gLove = (Button) findViewById(R.id.gLove);
                gLove.setVisibility(View.VISIBLE);
                AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                builder.setTitle("Attenzione!");
                String message = "Nella partita e' presente Giulietta " +
                        Role.GIULIETTA.emoji + " !\n" +
                        "Clicca sul cuoricino in basso per consentirgli di scegliere il suo Romeo.";
                builder.setMessage(message);
                builder.setCancelable(false);
                builder.setPositiveButton("Ho capito!", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

                gLove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The local variable shadows the field while the players are scanned; it
                        // stays null if nobody holds the Giulietta role.
                        String giuliettaPlayer = null;


                        //trova i player
                        ArrayList<String> t = new ArrayList<String>();
                        // Splits the players into the Giulietta player and everyone else, so that
                        // Giulietta cannot pick herself as Romeo.
                        for (String p : players) {
                            if (Role.GIULIETTA.name.equals(playerRoles.get(p))) giuliettaPlayer = p;
                            else t.add(p);
                        }
                        //prepara le stringhe
                        String[] targetChoices = toStringArray(t);

                        //mostra pop up
                        AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);

                        String message = "\uD83D\uDC91 " + giuliettaPlayer + ", scegli il tuo Romeo!";
                        builder.setTitle(message);
                        builder.setCancelable(false);
                        // The ItemSelectListener gets the same array shown in the dialog, so a
                        // selected index maps directly to a player name.
                        ItemSelectListener item = new ItemSelectListener(GameActivity.this,targetChoices);

                        builder.setSingleChoiceItems(targetChoices, -1, item);

                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                        // Copies the found Giulietta player into the field that the summary dialog
                        // checks.
                        GameActivity.this.giuliettaPlayer = giuliettaPlayer;

                    }
                });

            }

            if(gameRoles.contains(Role.MUTANTE.name)){
                //MUTANTE
                Button gMutante = (Button) findViewById(R.id.gMutante);
                gMutante.setVisibility(View.VISIBLE);
                gMutante.setText("\uD83D\uDC7E");
                AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                builder.setTitle("Attenzione!");
                String message = "Nella partita e' presente il Mutante " +
                        Role.MUTANTE.emoji + " !\n" +
                        "Clicca sull'icona in basso per consentirgli di scegliere la sua vittima.";
                builder.setMessage(message);
                builder.setCancelable(false);
                builder.setPositiveButton("Ho capito!", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

                gMutante.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String mutanteplayer = null;

                        //trova i player
                        ArrayList<String> t = new ArrayList<String>();
                        for (String p : players) {
                            if (Role.MUTANTE.name.equals(playerRoles.get(p))) mutanteplayer = p;
                            else t.add(p);
                        }
                        //prepara le stringhe
                        String[] targetChoices = toStringArray(t);

                        //mostra pop up
                        AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);

                        String message = "\uD83D\uDC7E" + " " + mutanteplayer + ", scegli la tua vittima!";
                        builder.setTitle(message);
                        builder.setCancelable(false);

                        // TransformChoiceListener receives the choice array and the Mutante's own
                        // name.
                        TransformChoiceListener c = new TransformChoiceListener(GameActivity.this,targetChoices,mutanteplayer);
                        builder.setSingleChoiceItems(targetChoices, -1, c);
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                        // Stores the Mutante player's name in mutantVictim, which the summary
                        // marks with the extra icon.
                        GameActivity.this.mutantVictim = mutanteplayer;
                    }
                });

            }

        }else{
            listGame.setAdapter(playersAdapter);
        }


        // The summary lists team 0 players first and all other teams after a blank line. Within
        // each group the order follows the HashMap's key iteration, not seating order.
        Button gMostra = (Button) findViewById(R.id.gMostra);
        gMostra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashActivity.vibrator.vibrate(75);
                String summary="";
                String otherTeams="";

                AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);

                for(String player : playerRoles.keySet()){
                    String role = playerRoles.get(player);

                    // First pass: team 0 only. The Romeo mark is added only when giuliettaPlayer
                    // is set, the death mark when the player is in deaths, and then name, role and
                    // emoji.
                    if(Role.fromDisplayName(playerRoles.get(player)).team == 0){
                        if(summary != "")summary+="\n";


                        if(giuliettaPlayer!=null && (giuliettaPlayer.equals(player) || romeoPlayer.equals(player))){
                            summary+="[\u2764] ";
                        }

                        if(deaths.contains(player)){
                            summary+="\uD83D\uDC80 ";
                        }

                        summary+=player+" | "+role + " " +Role.fromDisplayName(role).emoji;

                        if(player.equals(mutantVictim)){
                            summary+="\uD83D\uDC7E";
                        }
                    }
                }

                for(String player : playerRoles.keySet()){
                    String role = playerRoles.get(player);
                    // Second pass: the same formatting for every player whose team is not 0.
                    if(Role.fromDisplayName(playerRoles.get(player)).team != 0){
                        if(otherTeams != "")otherTeams+="\n";

                        if(giuliettaPlayer!=null && (giuliettaPlayer.equals(player) || romeoPlayer.equals(player))){
                            otherTeams+="[\u2764] ";
                        }

                        if(deaths.contains(player)){
                            otherTeams+="\uD83D\uDC80 ";
                        }

                        otherTeams+=player+" | "+role + " " +Role.fromDisplayName(role).emoji;

                        if(player.equals(mutantVictim)){
                            otherTeams+="\uD83D\uDC7E";
                        }
                    }
                }


                // Joins the two groups with an empty line between them.
                builder.setMessage(summary + "\n\n" + otherTeams);
                builder.setCancelable(false);
                builder.setPositiveButton(GameActivity.this.getResources().getString(R.string.close), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });


                AlertDialog alertDialog = builder.create();
                alertDialog.show();




            }
        });

        // Clears a round: every vote goes to 0, the Gufo and Prostituta targets are cleared and
        // the total is reset. Deaths and Piromane targets are kept, and notifyDataSetChanged
        // redraws all rows so the buttons are re-enabled.
        Button resetta = (Button) findViewById(R.id.azzera);
        resetta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //AZZERA
                SplashActivity.vibrator.vibrate(75);
                //azzera voti
                for(String p : votes.keySet()){votes.put(p,0);}
                gufoTarget = prostituteTarget = "";
                voti = 0;
                playersAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
        // Each key here must match the restore branch of onCreate; renaming one on only one side
        // would lose that field after recreation.
        outstate.putStringArrayList("players", players);
        outstate.putStringArrayList("gameRole", gameRoles);
        outstate.putSerializable("count", roleCounts);
        outstate.putSerializable("roles", playerRoles);
        outstate.putSerializable("deaths", deaths);
        outstate.putSerializable("voti", votes);
        outstate.putString("giulietta", giuliettaPlayer);
        outstate.putString("romeo", romeoPlayer);
        outstate.putString("mutante", mutantVictim);
        outstate.putString("mutato", mutatedPlayer);
        super.onSaveInstanceState(outstate);
    }

    /**
     * Draws one row per player and applies row clicks directly to the activity's shared fields.
     */
    public class PlayerAdapter extends BaseAdapter
    {
        public Context context;
        public ArrayList<String> players;

        public PlayerAdapter(Context c,ArrayList<String> p) {
            this.context=c;
            this.players=p;
        }

        @Override
        public int getCount() {
            return players.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the player name; callers that need the name
            // index into players.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater=(LayoutInflater)this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            // A fresh row is inflated on every call, so each row's texts, enabled states and
            // listeners are rebuilt from the shared fields whenever the list redraws.
            convertView=inflater.inflate(R.layout.view_playersrow,parent,false);


            final TextView prepText = (TextView) convertView.findViewById(R.id.aName);
            final TextView gDeath = (TextView) convertView.findViewById(R.id.gDeath);
            final Button minus = (Button) convertView.findViewById(R.id.meno);
            final TextView prepScore = (TextView) convertView.findViewById(R.id.voti);
            final Button piu = (Button) convertView.findViewById(R.id.piu);
            final View row=convertView;
            final TextView gGufo = (TextView) convertView.findViewById(R.id.gGufo);

            //GUFO
            if(gameRoles.contains(Role.GUFO.name)){
                gGufo.setVisibility(View.VISIBLE);
                gGufo.setText("\uD83E\uDD89");
                if(gufoTarget.equals(players.get(position))) gGufo.setText("\uD83D\uDD0D");
            }

            //PROSTITUTA
            final TextView gProsti = (TextView) convertView.findViewById(R.id.gProsti);
            if(gameRoles.contains(Role.PROSTITUTA.name)){
                gProsti.setVisibility(View.VISIBLE);
                gProsti.setText("\uD83D\uDC8B");
                if(prostituteTarget.equals(players.get(position))) gProsti.setText("\uD83C\uDF46");
            }

            //PIROMANE
            final TextView gPiro = (TextView) convertView.findViewById(R.id.gPiro);
            if(gameRoles.contains(Role.PIROMANE.name)){
                gPiro.setVisibility(View.VISIBLE);
                gPiro.setText("\uD83C\uDFE0");
                if(piromaniacTargets.contains(players.get(position))) gPiro.setText("\uD83D\uDD25");
            }

            // Unboxes the player's count; setupGame guarantees an entry exists for every player.
            prepScore.setText(""+String.valueOf(votes.get(players.get(position))));
            row.setBackgroundColor(Color.parseColor("#83" + "FCA435"));//BACKGROUND COLOR FOR EVERY ITEM
            prepText.setText(players.get(position));
            gDeath.setText("\uD83E\uDDD1");

            // Minus is disabled at 0, so a count never goes negative through the UI.
            if(votes.get(players.get(position)) == 0 )           minus.setEnabled(false);
            else              minus.setEnabled(true);

            // Plus stays enabled only while the total is below the player count. For example, with
            // 8 players, after 8 votes in total every plus button is disabled on the next redraw.
            if(voti < GameActivity.this.players.size())               piu.setEnabled(true);
            else              piu.setEnabled(false);


            // Death state decides the row colour and icon; the two setBackgroundColor calls just
            // above are overridden here.
            if(deaths.contains(players.get(position)) ){
                row.setBackgroundColor(getResources().getColor(R.color.death));
                gDeath.setText("\uD83D\uDC80");
            }
            else {
                row.setBackgroundColor(getResources().getColor(R.color.live));
                gDeath.setText("\uD83D\uDC68");
            }



            piu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SplashActivity.vibrator.vibrate(50);
                    int score = votes.get(players.get(position));
                    score++;
                    // Changes this player's count and the shared total together to keep them in
                    // step. The full redraw then re-evaluates every row's plus and minus buttons
                    // against the new total.
                    votes.put(players.get(position),score);
                    prepScore.setText(""+String.valueOf(votes.get(players.get(position))));

                    voti++;
                    playersAdapter.notifyDataSetChanged();

                }
            });

            minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        SplashActivity.vibrator.vibrate(50);
                        int score = votes.get(players.get(position));
                        score--;
                        votes.put(players.get(position),score);
                        prepScore.setText(""+String.valueOf(votes.get(players.get(position))));

                        voti--;
                        playersAdapter.notifyDataSetChanged();
                }
            });

            gDeath.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        SplashActivity.vibrator.vibrate(50);

                    // Toggles the player in or out of deaths and updates only this row in place,
                    // since no other row depends on the death state.
                    if(!deaths.contains(players.get(position))){

                        deaths.add(players.get(position));

                        row.setBackgroundColor(getResources().getColor(R.color.death));
                        gDeath.setText("\uD83D\uDC80");
                    }else{
                        deaths.remove(players.get(position));
                        row.setBackgroundColor(getResources().getColor(R.color.live));
                        gDeath.setText("\uD83D\uDC68");
                    }
                }
            });

            gGufo.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    SplashActivity.vibrator.vibrate(50);
                    // Only one Gufo target is allowed: clicking a new player moves the target, and
                    // clicking the current one clears it to the empty string. The redraw resets
                    // the icon on the previously marked row.
                    if(!gufoTarget.equals(players.get(position))){
                        gufoTarget = players.get(position);
                        gGufo.setText("\uD83D\uDD0D");
                    }else{
                        gGufo.setText("\uD83E\uDD89");
                        gufoTarget = "";
                    }

                    playersAdapter.notifyDataSetChanged();

                }
            });

            gProsti.setOnClickListener(new View.OnClickListener() {

                @Override public void onClick(View v) {

                        SplashActivity.vibrator.vibrate(50);

                        // Same single-target toggle as the Gufo, applied to the Prostituta's
                        // target.
                        if(!prostituteTarget.equals(players.get(position))){
                            prostituteTarget = players.get(position);
                            gProsti.setText("\uD83C\uDF46");
                        }else{
                            gProsti.setText("\uD83D\uDC8B");
                            prostituteTarget = "";
                        }


                    playersAdapter.notifyDataSetChanged();

                }
            });

            gPiro.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    SplashActivity.vibrator.vibrate(50);

                    // The Piromane allows several targets, so this toggles membership in the list.
                    // Only this row's icon changes, so no full redraw is done here.
                    if(!piromaniacTargets.contains(players.get(position))){
                        piromaniacTargets.add(players.get(position));
                        gPiro.setText("\uD83D\uDD25");
                    }else{
                        piromaniacTargets.remove(players.get(position));
                        gPiro.setText("\uD83C\uDFE0");
                    }
                }
            });

            return convertView;
        }


    }
}
