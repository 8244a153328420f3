/*
 * These tests drive LobbyActivity through the real launch path, typing names into R.id.playerName
 * and tapping R.id.addBtn as a user would. Each Robolectric test starts with empty shared
 * preferences, so lobbyWith(0) gives an empty lobby and lobbyWith(n) adds P1 to Pn in order.
 * Results are read from lobby.players, the drawn rows, the latest toast, the latest dialog and the
 * JSON list saved under key list in the Players preferences. RolesTest builds on lobbyWith to
 * reach the setup screen.
 */
package it.elsanex.lupusmoderator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LobbyTest {

    static void add(LobbyActivity lobby, String name) {
        ((EditText) lobby.findViewById(R.id.playerName)).setText(name);
        lobby.findViewById(R.id.addBtn).performClick();
    }

    static LobbyActivity lobbyWith(int players) {
        LobbyActivity lobby = App.<LobbyActivity>launch().get();
        for (int i = 1; i <= players; i++) add(lobby, "P" + i);
        return lobby;
    }

    static String saved(LobbyActivity lobby) {
        // Mode 0 is MODE_PRIVATE; the empty string comes back when nothing has been saved yet.
        return lobby.getSharedPreferences("Players", 0).getString("list", "");
    }

    @Test
    public void addTakesNewNamesAndRefusesEmptyRepeatedAndThe33rd() {
        LobbyActivity lobby = lobbyWith(0);
        add(lobby, "Anna");
        assertEquals(Arrays.asList("Anna"), lobby.players);
        // An accepted name clears the field.
        assertEquals("", ((EditText) lobby.findViewById(R.id.playerName)).getText().toString());
        assertEquals("Anna", ((TextView) App.row(lobby, R.id.playersList, 0).findViewById(R.id.userLobby)).getText());

        add(lobby, "");
        assertEquals(lobby.getString(R.string.emptyName), ShadowToast.getTextOfLatestToast());
        add(lobby, "Anna");
        assertEquals(lobby.getString(R.string.alreadyJoined), ShadowToast.getTextOfLatestToast());
        assertEquals(1, lobby.players.size());

        // P2 to P32 bring the list to 32, the most it takes. P33 is refused and, unlike an
        // accepted name, stays in the field.
        for (int i = 2; i <= 32; i++) add(lobby, "P" + i);
        add(lobby, "P33");
        assertEquals(lobby.getString(R.string.maxPlayers), ShadowToast.getTextOfLatestToast());
        assertEquals(32, lobby.players.size());
        assertEquals("P33", ((EditText) lobby.findViewById(R.id.playerName)).getText().toString());
    }

    @Test
    public void deleteRemovesThatPlayer() {
        LobbyActivity lobby = lobbyWith(3);
        // Row 1 is P2. After deletion the row at that position shows P3, so the drawn list follows
        // lobby.players.
        App.row(lobby, R.id.playersList, 1).findViewById(R.id.deleteBtn).performClick();
        assertEquals(Arrays.asList("P1", "P3"), lobby.players);
        assertEquals("P3", ((TextView) App.row(lobby, R.id.playersList, 1).findViewById(R.id.userLobby)).getText());
    }

    @Test
    public void playersAreKeptForTheNextLaunch() {
        ActivityController<LobbyActivity> first = App.launch();
        add(first.get(), "Zoe");
        add(first.get(), "Anna");
        // Pausing is enough to write the list, as a JSON array in the order the names were added.
        first.pause();
        assertEquals("[\"Zoe\",\"Anna\"]", saved(first.get()));

        // A second launch in the same test reads the saved list, so the lobby starts with Zoe and
        // Anna in place.
        LobbyActivity next = App.<LobbyActivity>launch().get();
        assertEquals(Arrays.asList("Zoe", "Anna"), next.players);
        assertEquals("Anna", ((TextView) App.row(next, R.id.playersList, 1).findViewById(R.id.userLobby)).getText());
    }

    @Test
    public void startNeedsFivePlayersAndAConfirmation() {
        LobbyActivity lobby = lobbyWith(0);
        Switch start = lobby.findViewById(R.id.startOption);
        // Each refused start leaves the switch off; no players and fewer than five give different
        // toasts.
        start.performClick();
        assertEquals(lobby.getString(R.string.noPlayers), ShadowToast.getTextOfLatestToast());
        assertFalse(start.isChecked());

        for (int i = 1; i <= 4; i++) add(lobby, "P" + i);
        start.performClick();
        assertEquals(lobby.getString(R.string.not5Players), ShadowToast.getTextOfLatestToast());
        assertFalse(start.isChecked());

        add(lobby, "P5");
        start.performClick();
        // With five players a confirmation opens, its message ending with the count in brackets.
        assertEquals(lobby.getString(R.string.confirmPlayers) + " (5)",
                App.message());
        App.answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(start.isChecked());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        start.performClick();
        App.answer(AlertDialog.BUTTON_POSITIVE);
        // Confirming starts RolesActivity with the player list as the players extra, and finishes
        // the lobby.
        Intent roles = shadowOf(lobby).getNextStartedActivity();
        assertEquals(RolesActivity.class.getName(), roles.getComponent().getClassName());
        assertEquals(lobby.players, roles.getStringArrayListExtra("players"));
        assertTrue(lobby.isFinishing());
    }

    @Test
    public void backAsksToQuitAndSavesEitherWay() {
        LobbyActivity lobby = lobbyWith(1);
        lobby.onBackPressed();
        App.answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(lobby.isFinishing());
        // The list is saved even when the quit is declined.
        assertEquals("[\"P1\"]", saved(lobby));

        add(lobby, "P2");
        lobby.onBackPressed();
        assertEquals(lobby.getString(R.string.quit),
                App.message());
        App.answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(lobby.isFinishing());
        // Confirming the quit finishes the lobby and saves the current list, now with P2.
        assertEquals("[\"P1\",\"P2\"]", saved(lobby));
    }
}
