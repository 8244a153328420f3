/*
 * Lets the moderator choose how many of each role the game uses, one role per player. onCreate
 * reads the player names from the intent and lists every non-special role with a zero count
 * through RoleAdapter. It also sets remainingRoles to the number of players; each plus or minus
 * tap then moves one unit between a role's count and remainingRoles. The assign button opens
 * GameActivity with the names and counts only once remainingRoles is zero. y0 appends the special
 * roles, and the rewarded-ad object set up here is paused, resumed and released along with the
 * activity's lifecycle.
 */
package it.elsanex.lupusmoderator;

import a.b.k.r;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.lobby.role.DismissClickListener;
import app.lobby.role.Role;

import b.b.b.a.a.b0.c_2;
import b.b.b.a.a.e;
import b.b.b.a.e.a.ch;
import b.b.b.a.e.a.fh;
import b.b.b.a.e.a.fh2;
import b.b.b.a.e.a.gk2;
import b.b.b.a.e.a.jh2;
import b.b.b.a.e.a.nk2;
import b.b.b.a.e.a.qg;
import b.b.b.a.e.a.xg;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class RolesActivity extends AppCompatActivity implements c_2 {

    public ArrayList<String> players;

    /**
     * Role display names shown by the adapter in Role declaration order; y0 appends the special
     * names later.
     */
    public ArrayList<String> availableRoles;
    /**
     * Holds the count chosen per listed name. Every name added to availableRoles gets an entry at
     * the same time, so the unboxing comparisons in getView always find a value.
     */
    public HashMap<String,Integer> roleCounts;

    /**
     * Number of players still without a role: the player count minus the sum of roleCounts. For
     * example, 8 players with counts of 2 and 1 chosen leaves 5.
     */
    public int remainingRoles;

    public TextView remainingText;

    public RoleAdapter roleAdapter;

    /**
     * Names that the plus-button rule in getView limits to one copy each.
     */
    public ArrayList<String> alternativeRoles;

    /**
     * Kept for the activity's whole life because onPause, onResume, the alternative-roles click
     * handler and releaseAds all cast and use it.
     */
    public b.b.b.a.a.b0.b_2 adManager;

    public ListView roleList;


    @Override
    /*
    onCreate used to load the roles names on the screen
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getSupportActionBar().setTitle("Lupus Moderator");
        getSupportActionBar().setSubtitle("Setup");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher_round);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        setContentView(R.layout.activity_roles);

        r.x0(this, new b.b.b.a.a.w.c_2() {
            @Override
            public void a(b.b.b.a.a.w.b_2 status) {

            }
        });




        //showAds
        adManager = nk2.d().a(RolesActivity.this);

        // register this activity as listener of the rewarded video
        fh listenerAd = (fh) adManager;
        // Each ad call locks the same object and checks a_5 for null first. A RemoteException is
        // only logged, so a failing call never stops the setup.
        synchronized (listenerAd.c) {
            listenerAd.d.b = this;
            if (listenerAd.a_5 != null) {
                try {
                    listenerAd.a_5.i0(listenerAd.d);
                } catch (RemoteException ex) {
                    r.c4("#007 Could not call remote method.", ex);
                }
            }
        }
        e request = new e.a_2().a();

        // load the rewarded video
        fh loadingAd = (fh) adManager;
        gk2 requestData = request.a;
        synchronized (loadingAd.c) {
            if (loadingAd.a_5 != null) {
                try {
                    qg service = loadingAd.a_5;
                    fh2 parcel = jh2.a(loadingAd.b, requestData);
                    service.P5(new ch(parcel, "ca-app-pub-0000000000000000/0000000000"));
                } catch (RemoteException ex) {
                    r.c4("#007 Could not call remote method.", ex);
                }
            }
        }

        // A fresh request is built for the banner, separate from the one used for the rewarded
        // video above.
        request = new e.a_2().a(); // Create an ad request.
        ((AdView) findViewById(R.id.adView)).a(request); // Start loading the ad
        //end showing

        players = getIntent().getStringArrayListExtra("players");
        int n = players.size();

        availableRoles = new ArrayList<>();
        roleCounts = new HashMap<>();

        // Roles whose names appear in Role.getSpecialNames() are left out here, and each listed
        // role starts at zero.
        for (Role role : Role.values()) {

            if (!Role.getSpecialNames().contains(role.name)){

                availableRoles.add(role.name);
                roleCounts.put(role.name,0);

            }

        }

        // Starts equal to the player count, since no role is assigned yet.
        remainingRoles = n;
        remainingText = (TextView) findViewById(R.id.numbRole);
        remainingText.setText(String.valueOf(n));

        roleList = (ListView) findViewById(R.id.roleView);

        roleAdapter = new RoleAdapter(this,availableRoles);
        roleList.setAdapter(roleAdapter);
        roleAdapter.notifyDataSetChanged();


        Button assignBtn = (Button)  findViewById(R.id.assignBtn);

        assignBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SplashActivity.vibrator.vibrate(100L);

                // Any nonzero remainder blocks the start, and the plus rule keeps it from going
                // below zero, so this can only mean unassigned players remain.
                if (remainingRoles != 0){

                    Toast.makeText(getApplicationContext(),"Devi ancora assegnare " + remainingRoles + " ruoli!", Toast.LENGTH_SHORT).show();

                } else {
                    // The counts HashMap travels as a Serializable extra. finish() also runs
                    // releaseAds and the slide transition, and removes this screen so back does
                    // not return to it.
                    Intent game1 = new Intent(getApplicationContext(), GameActivity.class);
                    game1.putExtra("players",players);
                    game1.putExtra("count",roleCounts);
                    startActivity(game1);
                    finish();
                }



            }
        });


        // These nine roles can each be picked at most once.
        alternativeRoles = new ArrayList<>();

        alternativeRoles.add(Role.VEGGENTE.name);
        alternativeRoles.add(Role.GUARDIA.name);
        alternativeRoles.add(Role.PROSTITUTA.name);
        alternativeRoles.add(Role.MUTANTE.name);
        alternativeRoles.add(Role.GUFO.name);
        alternativeRoles.add(Role.GIULIETTA.name);
        alternativeRoles.add(Role.STREGONE.name);
        alternativeRoles.add(Role.SK.name);
        alternativeRoles.add(Role.PIROMANE.name);

        TextView altText = (TextView) findViewById(R.id.altRoleText);

        // Shows the rewarded video only when it reports ready; otherwise the tap does nothing.
        altText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // check whether the rewarded video is ready
                fh checkedAd = (fh) adManager;
                boolean loaded;
                synchronized (checkedAd.c) {
                    qg service = checkedAd.a_5;
                    loaded = false;
                    if (service != null) {
                        try {
                            loaded = checkedAd.a_5.R();
                        } catch (RemoteException ex) {
                            r.c4("#007 Could not call remote method.", ex);
                        }
                    }
                }

                if (loaded){

                    SplashActivity.vibrator.vibrate(50L);

                    // show the rewarded video
                    fh shownAd = (fh) adManager;
                    synchronized (shownAd.c) {
                        if (shownAd.a_5 != null) {
                            try {
                                shownAd.a_5.V();
                            } catch (RemoteException ex) {
                                r.c4("#007 Could not call remote method.", ex);
                            }
                        }
                    }
                }


            }
        });




    }

    @Override
    public void x0() {// show the info layout

        ((LinearLayout) findViewById(R.id.info)).setVisibility(View.VISIBLE);

    }

    /**
     * Appends every special name with a zero count and refreshes the list, so those roles get rows
     * with plus buttons. remainingRoles is unchanged because nothing new is assigned, and the
     * reward argument is not read.
     */
    @Override
    public void y0(xg reward) {// the alternative need to be added to all the roles and the textview needs to be hided

        for (String role : Role.getSpecialNames()){

            availableRoles.add(role);
            roleCounts.put(role, 0);

        }
        roleAdapter.notifyDataSetChanged();

        Toast.makeText(this,getResources().getString(R.string.alternative_role),Toast.LENGTH_SHORT).show();

        ((LinearLayout) findViewById(R.id.info)).setVisibility(View.GONE);

    }

    @Override
    public void l0() {// hide the info layout

        ((LinearLayout) findViewById(R.id.info)).setVisibility(View.GONE);


    }

    /**
     * The remaining callbacks of the interface do nothing here.
     */
    @Override
    public void o0() {

    }

    @Override
    public void d0(int i) {

    }

    @Override
    public void n0() {

    }

    @Override
    public void D() {

    }

    @Override
    public void G() {

    }


    /**
     * Adapter over availableRoles (the same list object). It reads and changes the activity's
     * roleCounts and remainingRoles, so after notifyDataSetChanged a tap in one row updates every
     * row.
     */
    public class RoleAdapter extends BaseAdapter{


        public ArrayList<String> roles;

        public Context context;

        public RoleAdapter(Context context, ArrayList<String> roles) {
            this.context = context;
            this.roles = roles;
        }

        @Override
        public int getCount() {
            return roles.size();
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
         * Builds a new row on each call. It takes the name and emoji from the Role whose display
         * name matches, then wires the info dialog and shows the current count. It also sets a
         * team colour and the enabled state of both buttons.
         */
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View row = inflater.inflate(R.layout.view_rolesrow,viewGroup,false);
            TextView title = (TextView) row.findViewById(R.id.txtSchoolTitle);
            TextView emoji = (TextView) row.findViewById(R.id.emoji);
            TextView info = (TextView) row.findViewById(R.id.infoBtn);

            final TextView temp = (TextView) row.findViewById(R.id.tempRuolo);
            Button puls = (Button) row.findViewById(R.id.btnPiu);
            Button meno = (Button) row.findViewById(R.id.btnMeno);

            title.setText(roles.get(position));
            emoji.setText(Role.fromDisplayName(roles.get(position)).emoji);

            info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SplashActivity.vibrator.vibrate(50L);
                    AlertDialog.Builder alert = new AlertDialog.Builder(context);
                   Role role = Role.fromDisplayName(roles.get(position));
                   alert.setTitle(role.name + " " + role.emoji);
                   alert.setCancelable(true);
                   alert.setPositiveButton("Ok",new DismissClickListener());
                   String information;

                   // The text is chosen by the role's position in the Role enum, so cases 0 to 13
                   // depend on declaration order. Reordering Role would attach the wrong
                   // description, and any role past 13 shows the placeholder.
                   switch (role.ordinal()){

                    case 0:
                           information = SplashActivity.context.getResources().getString(R.string.info_villager);
                           break;
                    case 1:
                           information = SplashActivity.context.getResources().getString(R.string.info_wise);
                           break;
                    case 2:
                           information = SplashActivity.context.getResources().getString(R.string.info_observer);
                           break;
                    case 3:
                           information = SplashActivity.context.getResources().getString(R.string.info_bodyguard);
                           break;
                    case 4:
                           information = SplashActivity.context.getResources().getString(R.string.info_prostitute);
                           break;
                    case 5:
                           information = SplashActivity.context.getResources().getString(R.string.info_mason);
                           break;
                    case 6:
                           information = SplashActivity.context.getResources().getString(R.string.info_drunk);
                           break;
                    case 7:
                           information = SplashActivity.context.getResources().getString(R.string.info_mutant);
                           break;
                    case 8:
                           information = SplashActivity.context.getResources().getString(R.string.info_owl);
                           break;
                    case 9:
                           information = SplashActivity.context.getResources().getString(R.string.info_juliet);
                           break;
                    case 10:
                           information = SplashActivity.context.getResources().getString(R.string.info_wolf);
                           break;
                    case 11:
                           information = SplashActivity.context.getResources().getString(R.string.info_baby_wolf);
                           break;
                    case 12:
                           information = SplashActivity.context.getResources().getString(R.string.info_demoniac);
                           break;
                    case 13:
                           information = SplashActivity.context.getResources().getString(R.string.info_dark_wise);
                           break;
                    default:
                           information = "Coming soon...";
                           break;

                   }

                    alert.setMessage(information);

                    alert.create().show();
                }
            });

            temp.setText("" + String.valueOf(roleCounts.get(roles.get(position))));

            // Collects the names of all roles with team 1; this list is rebuilt for every row.
            ArrayList<String> enemies = new ArrayList<>();


            for (Role role : Role.values()){

                if (role.team == 1){

                    enemies.add(role.name);

                }

            }

            // Team-1 roles are red and all others green, except that a special name turns yellow.
            // For instance, a special role outside team 1 ends up yellow.
            String color = "#ff5555";

            if (!enemies.contains((title.getText()))){

                color = "#55b455";

                if (Role.getSpecialNames().contains((title.getText()))){

                    color = "#f0f055";

                }

            }

            row.setBackgroundColor(Color.parseColor(color));

            // Minus is disabled at zero, so no count can go negative.
            if (roleCounts.get(roles.get(position)) == 0){

                meno.setEnabled(false);

            } else {

                meno.setEnabled(true);

            }

            // Plus is disabled when an alternative role already has its single copy or every
            // player has a role. For example, with 6 players and counts summing to 6, every plus
            // button is disabled, keeping remainingRoles at or above zero.
            if ((alternativeRoles.contains(roles.get(position)) && roleCounts.get(roles.get(position)) == 1) || remainingRoles == 0){

                puls.setEnabled(false);

            } else {

                puls.setEnabled(true);

            }

            meno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SplashActivity.vibrator.vibrate(50L);
                    // Moves one unit from this role back to the pool. notifyDataSetChanged then
                    // rebuilds all rows, so other rows' plus buttons re-enable once remainingRoles
                    // is above zero.
                    roleCounts.put(roles.get(position),roleCounts.get(roles.get(position))-1);
                    remainingRoles += 1;
                    temp.setText("" + String.valueOf(roleCounts.get(roles.get(position))));
                    remainingText.setText(String.valueOf(remainingRoles));
                    roleAdapter.notifyDataSetChanged();

                }
            });

            puls.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SplashActivity.vibrator.vibrate(50L);
                    // Mirror of minus: takes one unit from the pool. When remainingRoles reaches
                    // zero, the refresh disables every plus button.
                    roleCounts.put(roles.get(position),roleCounts.get(roles.get(position))+1);
                    remainingRoles -= 1;
                    temp.setText("" + String.valueOf(roleCounts.get(roles.get(position))));
                    remainingText.setText(String.valueOf(remainingRoles));
                    roleAdapter.notifyDataSetChanged();

                }
            });



            return row;
        }
    }

    /**
     * The ad is paused before super.onPause, using the same lock and null check as in onCreate;
     * onResume resumes it the same way before super.onResume.
     */
    @Override
    public void onPause() {

        // pause the rewarded video
        fh pausedAd = (fh) adManager;
        synchronized (pausedAd.c) {
            if (pausedAd.a_5 != null) {
                try {
                    pausedAd.a_5.t3(new b.b.b.a.c.b_2<>(this));
                } catch (RemoteException ex) {
                    r.c4("#007 Could not call remote method.", ex);
                }
            }
        }

        super.onPause();

    }

    @Override
    public void onResume() {

        // resume the rewarded video
        fh resumedAd = (fh) adManager;
        synchronized (resumedAd.c) {
            if (resumedAd.a_5 != null) {
                try {
                    resumedAd.a_5.L1(new b.b.b.a.c.b_2<>(this));
                } catch (RemoteException ex) {
                    r.c4("#007 Could not call remote method.", ex);
                }
            }
        }

        super.onResume();
    }

    /**
     * Called from both finish and onDestroy.
     */
    private void releaseAds(){

        ((fh) adManager).a(this);

    }

    /**
     * Releases the ads and then finishes with a slide animation; overridePendingTransition comes
     * after super.finish so it applies to this exit.
     */
    @Override
    public void finish() {
        releaseAds();
        super.finish();
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
    }

    @Override
    public void onDestroy() {
        releaseAds();
        super.onDestroy();
    }

    /**
     * Asks before leaving, and the dialog is not cancelable. Unlike the lobby, nothing is saved
     * here, so the chosen counts are lost on yes.
     */
    @Override
    public void onBackPressed() {


        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setMessage(getResources().getString(R.string.quit));
        alert.setCancelable(false);



        alert.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                // On yes, the dispatcher's back handling runs and then finish(), which also
                // releases the ads.
                RolesActivity.this.getOnBackPressedDispatcher().onBackPressed();
                finish();

            }
        });

        alert.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
            }
        });

        alert.create().show();

    }
}
