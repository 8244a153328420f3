/*
 * These tests check GameActivity by building it straight from the intent that RolesActivity's
 * assign sends: a player list plus a map from role name to count. Each test can therefore choose
 * its own deal without going through the lobby. Rows are found by a player's place in game.players
 * and read again after every tap, and the list-dialog helpers act on the dialog shown last. No
 * test assumes which player gets which role; holder finds the player for a role after the deal.
 */
package it.elsanex.lupusmoderator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.lobby.role.Role;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /** The app is launched first, as the roles' names come from its context. */
    @Before
    public void launch() {
        // App.launch runs SplashActivity.onCreate, which fills its static context and vibrator
        // before any game is built.
        App.launch();
    }

    /** The game as the setup's assign opens it; roles given as {role, count} pairs. */
    static ActivityController<GameActivity> game(Object[][] counts, String... players) {
        // The keys are Role.name strings, the same keys RolesActivity puts in its count extra; a
        // role given twice keeps its last count.
        HashMap<String, Integer> count = new HashMap<>();
        for (Object[] c : counts) count.put(((Role) c[0]).name, (Integer) c[1]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
        // The order of players here becomes the order of game.players, which
        // recreatedGameKeepsItsState checks for A, B, C.
        intent.putExtra("players", new ArrayList<>(Arrays.asList(players)));
        intent.putExtra("count", count);
        // The deal and its dialogs happen inside setup, so they are already shown when this
        // returns.
        return App.start(intent);
    }

    static View row(GameActivity game, String player) {
        // The player must be in game.players, and the helper relies on the game list's rows
        // following that order.
        return App.row(game, R.id.listGame, game.players.indexOf(player));
    }

    static String text(GameActivity game, String player, int id) {
        // Each helper asks App.row again, so the view it reads is the one drawn after the last
        // tap, not one kept from before.
        return ((TextView) row(game, player).findViewById(id)).getText().toString();
    }

    static void tap(GameActivity game, String player, int id) {
        row(game, player).findViewById(id).performClick();
    }

    static String holder(GameActivity game, Role role) {
        // The values of playerRoles are role names, not Role objects. The first matching player in
        // list order wins, and null means no one holds the role.
        for (String p : game.players) if (role.name.equals(game.playerRoles.get(p))) return p;
        return null;
    }

    /** The choices of the list dialog shown last. */
    static List<Object> items() {
        // Only an AndroidX AlertDialog with a list fits this cast; items come back in adapter
        // order.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) items.add(list.getAdapter().getItem(i));
        return items;
    }

    /** Picks a player from the list dialog shown last. */
    static void pick(String player) {
        // The position is found by name, so the pick does not depend on where that player sits in
        // the dialog.
        int i = items().indexOf(player);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, i, i);
    }

    @Test
    public void dealGivesEachPlayerOneRoleInItsOwnDialog() {
        GameActivity game = game(new Object[][] {{Role.LUPO, 1}, {Role.VEGGENTE, 1}, {Role.CONTADINO, 1}},
                "A", "B", "C").get();
        // There is one dialog per player. Since one of each role was dealt to three players, the
        // three values of playerRoles are distinct.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        assertEquals(3, new HashSet<>(game.playerRoles.values()).size());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            String player = ((TextView) dialog.findViewById(R.id.sendRolePlayer)).getText().toString();
            // fromDisplayName turns the stored name back into a Role, so its name and emoji fields
            // can be compared with the dialog.
            Role role = Role.fromDisplayName(game.playerRoles.get(player));
            assertEquals(role.name, ((TextView) dialog.findViewById(R.id.sendRoleName)).getText().toString());
            assertEquals(role.emoji, ((TextView) dialog.findViewById(R.id.sendRoleEmoji)).getText().toString());
            assertEquals(R.style.MyDialogTheme, ((ContextThemeWrapper) dialog.getContext()).getThemeResId());
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void votesAreCappedAndResetWithTheMarks() {
        GameActivity game = game(new Object[][] {{Role.GUFO, 1}, {Role.PROSTITUTA, 1}, {Role.CONTADINO, 1}},
                "A", "B", "C").get();
        assertFalse(row(game, "A").findViewById(R.id.meno).isEnabled());
        tap(game, "A", R.id.piu);
        tap(game, "A", R.id.piu);
        tap(game, "A", R.id.meno);
        assertEquals("1", text(game, "A", R.id.voti));
        tap(game, "B", R.id.piu);
        tap(game, "C", R.id.piu);
        // With three players and one vote each, 1 + 1 + 1 = 3 votes in all, and no row's plus
        // button stays enabled.
        for (String p : game.players) assertFalse(row(game, p).findViewById(R.id.piu).isEnabled());

        tap(game, "A", R.id.gGufo);
        tap(game, "B", R.id.gProsti);
        // azzera clears votes and marks alike. After it, A's gGufo shows the same text it shows in
        // nightMarksShowForDealtRolesOnly once it is no longer the target.
        game.findViewById(R.id.azzera).performClick();
        for (String p : game.players) {
            assertEquals("0", text(game, p, R.id.voti));
            assertTrue(row(game, p).findViewById(R.id.piu).isEnabled());
        }
        assertEquals("\uD83E\uDD89", text(game, "A", R.id.gGufo));
        assertEquals("\uD83D\uDC8B", text(game, "B", R.id.gProsti));
    }

    @Test
    public void tappingTheIconMarksDeadAndAliveAgain() {
        GameActivity game = game(new Object[][] {{Role.CONTADINO, 2}}, "A", "B").get();
        tap(game, "A", R.id.gDeath);
        assertEquals(Arrays.asList("A"), game.deaths);
        // A vote on B's row comes between marking and checking, and A's row still shows the dead
        // text and the R.color.death background afterwards.
        tap(game, "B", R.id.piu);
        assertEquals("\uD83D\uDC80", text(game, "A", R.id.gDeath));
        assertEquals(game.getColor(R.color.death), ((ColorDrawable) row(game, "A").getBackground()).getColor());
        // A second tap toggles back: deaths empties, and the row returns to its other icon text
        // and R.color.live.
        tap(game, "A", R.id.gDeath);
        assertTrue(game.deaths.isEmpty());
        assertEquals("\uD83D\uDC68", text(game, "A", R.id.gDeath));
        assertEquals(game.getColor(R.color.live), ((ColorDrawable) row(game, "A").getBackground()).getColor());
    }

    @Test
    public void nightMarksShowForDealtRolesOnly() {
        GameActivity plain = game(new Object[][] {{Role.CONTADINO, 2}}, "A", "B").get();
        // With only Role.CONTADINO dealt, the gGufo and gPiro marks are GONE.
        assertEquals(View.GONE, row(plain, "A").findViewById(R.id.gGufo).getVisibility());
        assertEquals(View.GONE, row(plain, "A").findViewById(R.id.gPiro).getVisibility());

        GameActivity game = game(new Object[][] {{Role.GUFO, 1}, {Role.PROSTITUTA, 1}, {Role.PIROMANE, 1}},
                "A", "B", "C").get();
        tap(game, "A", R.id.gGufo);
        tap(game, "B", R.id.gGufo);
        // gufoTarget holds one name. Tapping B after A moves it to B, and A's text differs from
        // B's.
        assertEquals("B", game.gufoTarget);
        assertEquals("\uD83E\uDD89", text(game, "A", R.id.gGufo));
        assertEquals("\uD83D\uDD0D", text(game, "B", R.id.gGufo));
        tap(game, "B", R.id.gGufo);
        // Tapping the current target again clears it to the empty string, not null; gProsti does
        // the same below.
        assertEquals("", game.gufoTarget);

        tap(game, "C", R.id.gProsti);
        assertEquals("\uD83C\uDF46", text(game, "C", R.id.gProsti));
        tap(game, "C", R.id.gProsti);
        assertEquals("", game.prostituteTarget);

        tap(game, "A", R.id.gPiro);
        tap(game, "C", R.id.gPiro);
        // piromaniacTargets keeps every tapped name in tap order, A then C, and tapping a name
        // again removes only that name.
        assertEquals(Arrays.asList("A", "C"), game.piromaniacTargets);
        assertEquals("\uD83D\uDD25", text(game, "C", R.id.gPiro));
        tap(game, "A", R.id.gPiro);
        assertEquals(Arrays.asList("C"), game.piromaniacTargets);
    }

    @Test
    public void giuliettaPicksHerRomeoOnce() {
        GameActivity game = game(new Object[][] {{Role.GIULIETTA, 1}, {Role.CONTADINO, 2}}, "A", "B", "C").get();
        // The last dialog shown after the deal names Role.GIULIETTA, so it comes after the
        // per-player ones.
        assertTrue(App.message().contains(Role.GIULIETTA.name));
        View love = game.findViewById(R.id.gLove);
        assertEquals(View.VISIBLE, love.getVisibility());
        love.performClick();
        String giulietta = holder(game, Role.GIULIETTA);
        ArrayList<String> others = new ArrayList<>(game.players);
        others.remove(giulietta);
        // The choices are every player but Giulietta's holder, in game.players order.
        assertEquals(others, items());
        pick(others.get(1));
        // Picking the second choice shows the pick goes by position: romeoPlayer becomes
        // others.get(1).
        assertEquals(others.get(1), game.romeoPlayer);
        assertEquals(giulietta, game.giuliettaPlayer);
        // Once the choice is made the gLove control is hidden, so it is made only once.
        assertEquals(View.GONE, love.getVisibility());
        assertEquals(giulietta, text(game, giulietta, R.id.aName));
    }

    static GameActivity mutantPicks(Role victim) {
        // The game has four players with one each of Role.MUTANTE, LUPO, VEGGENTE and CONTADINO,
        // so the list offers the three players other than the MUTANTE holder.
        GameActivity game = game(new Object[][] {{Role.MUTANTE, 1}, {Role.LUPO, 1}, {Role.VEGGENTE, 1},
                {Role.CONTADINO, 1}}, "A", "B", "C", "D").get();
        String mutante = holder(game, Role.MUTANTE);
        game.findViewById(R.id.gMutante).performClick();
        assertEquals(3, items().size());
        pick(holder(game, victim));
        assertEquals(View.GONE, game.findViewById(R.id.gMutante).getVisibility());
        // mutantVictim ends up holding the MUTANTE holder's own name, and callers read that
        // player's new role through it.
        assertEquals(mutante, game.mutantVictim);
        return game;
    }

    @Test
    public void mutanteTakesTheRoleOfAWolfOrSeerElseBecomesAVillager() {
        GameActivity wolf = mutantPicks(Role.LUPO);
        // After picking the LUPO holder, the last dialog names Role.LUPO and the MUTANTE holder's
        // stored role becomes LUPO. VEGGENTE is copied the same way, and a CONTADINO pick leaves
        // CONTADINO.
        assertTrue(App.message().contains(Role.LUPO.name));
        assertEquals(Role.LUPO.name, wolf.playerRoles.get(wolf.mutantVictim));
        GameActivity seer = mutantPicks(Role.VEGGENTE);
        assertEquals(Role.VEGGENTE.name, seer.playerRoles.get(seer.mutantVictim));
        GameActivity villager = mutantPicks(Role.CONTADINO);
        assertTrue(App.message().contains(Role.CONTADINO.name));
        assertEquals(Role.CONTADINO.name, villager.playerRoles.get(villager.mutantVictim));
    }

    @Test
    public void summaryListsTheVillageFirstWithItsMarks() {
        GameActivity game = game(new Object[][] {{Role.GIULIETTA, 1}, {Role.MUTANTE, 1}, {Role.LUPO, 1},
                {Role.CONTADINO, 1}}, "A", "B", "C", "D").get();
        String giulietta = holder(game, Role.GIULIETTA), mutante = holder(game, Role.MUTANTE);
        String lupo = holder(game, Role.LUPO), contadino = holder(game, Role.CONTADINO);
        // Giulietta picks the LUPO holder, the MUTANTE holder picks the CONTADINO holder, and then
        // the LUPO holder is marked dead.
        game.findViewById(R.id.gLove).performClick();
        pick(lupo);
        game.findViewById(R.id.gMutante).performClick();
        pick(contadino);
        tap(game, lupo, R.id.gDeath);

        game.findViewById(R.id.gMostra).performClick();
        // Blocks are split by a blank line. Here the three players not marked dead fill the first
        // block, one line each, and the dead LUPO holder alone fills the second.
        String[] blocks = App.message().split("\n\n");
        assertEquals(2, blocks.length);
        assertEquals(3, blocks[0].split("\n").length);
        // The bracketed mark opens the lines of both Giulietta's holder and her pick. The dead
        // line also carries the same text gDeath shows for a dead player.
        assertTrue(blocks[0].contains("[\u2764] " + giulietta + " | " + Role.GIULIETTA.name));
        // The MUTANTE holder is listed with the CONTADINO role it took, with one more mark after
        // Role.CONTADINO.emoji.
        assertTrue(blocks[0].contains(mutante + " | " + Role.CONTADINO.name + " " + Role.CONTADINO.emoji + "\uD83D\uDC7E"));
        assertEquals("[\u2764] \uD83D\uDC80 " + lupo + " | " + Role.LUPO.name + " " + Role.LUPO.emoji, blocks[1]);
    }

    @Test
    public void recreatedGameKeepsItsState() {
        ActivityController<GameActivity> controller = game(new Object[][] {{Role.LUPO, 1}, {Role.CONTADINO, 2}},
                "A", "B", "C");
        // A copy is kept, so the check compares against the roles dealt before recreation, not the
        // new activity's own map.
        HashMap<String, String> roles = new HashMap<>(controller.get().playerRoles);
        tap(controller.get(), "B", R.id.gDeath);
        int dialogs = ShadowDialog.getShownDialogs().size();

        // recreate runs the save and restore path, and the toast shows the restored branch was
        // taken.
        GameActivity game = controller.recreate().get();
        assertEquals("Activity Restored", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("A", "B", "C"), game.players);
        assertEquals(roles, game.playerRoles);
        // No new dialog was shown, so the roles are not dealt again after a restore.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals("\uD83D\uDC80", text(game, "B", R.id.gDeath));
    }

    @Test
    public void backAsksToEndTheGame() {
        GameActivity game = game(new Object[][] {{Role.CONTADINO, 2}}, "A", "B").get();
        game.onBackPressed();
        // The game's quit prompt adds a warning to the same R.string.quit text the lobby uses.
        assertEquals(game.getString(R.string.quit) + " (Terminerai la partita!)", App.message());
        App.answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(game.isFinishing());
        game.onBackPressed();
        App.answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
        // Ending the game finishes it without opening another screen.
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
