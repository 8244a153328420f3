/*
 * These tests check RolesActivity as reached from a real lobby, so its player list comes from what
 * the lobby sent. A role is found by its Role.name in availableRoles, whose index is the row
 * position in R.id.roleView. With five players, remainingRoles and R.id.numbRole start at 5 and
 * fall with each role added. The framework AlertDialog is imported here; its button constants are
 * the DialogInterface values that App.answer takes for either dialog kind.
 */
package it.elsanex.lupusmoderator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import app.lobby.role.Role;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class RolesTest {

    /** The setup as the lobby opens it: players added, the start switched on and confirmed. */
    static RolesActivity setupFor(int players) {
        // At least five players are needed, the fewest the lobby lets start with.
        LobbyActivity lobby = LobbyTest.lobbyWith(players);
        lobby.findViewById(R.id.startOption).performClick();
        App.answer(AlertDialog.BUTTON_POSITIVE);
        // follow builds RolesActivity from the intent the lobby started when the start was
        // confirmed.
        return App.<RolesActivity>follow(lobby).get();
    }

    static View row(RolesActivity roles, Role role) {
        // A role not in availableRoles gives index -1; before the rewarded video that includes
        // Role.SK.
        return App.row(roles, R.id.roleView, roles.availableRoles.indexOf(role.name));
    }

    static void tap(RolesActivity roles, Role role, int button) {
        row(roles, role).findViewById(button).performClick();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void plusAndMinusCountRolesWithinTheirRules() {
        RolesActivity roles = setupFor(5);
        // Five players see 14 roles, without Role.SK, and R.id.numbRole shows 5 still to place.
        assertEquals(14, roles.availableRoles.size());
        assertFalse(roles.availableRoles.contains(Role.SK.name));
        assertEquals("5", ((TextView) roles.findViewById(R.id.numbRole)).getText().toString());
        View lupo = row(roles, Role.LUPO);
        assertEquals("0", text(lupo, R.id.tempRuolo));
        assertFalse(lupo.findViewById(R.id.btnMeno).isEnabled());
        // Each role has its own row colour: #ff5555 for Role.LUPO and #55b455 for Role.CONTADINO.
        assertEquals(Color.parseColor("#ff5555"), ((ColorDrawable) lupo.getBackground()).getColor());
        assertEquals(Color.parseColor("#55b455"), ((ColorDrawable) row(roles, Role.CONTADINO).getBackground()).getColor());

        tap(roles, Role.LUPO, R.id.btnPiu);
        tap(roles, Role.LUPO, R.id.btnPiu);
        tap(roles, Role.LUPO, R.id.btnMeno);
        assertEquals("1", text(row(roles, Role.LUPO), R.id.tempRuolo));
        // The remaining count falls by one per role added: 5 − 1 = 4 after a net one LUPO.
        assertEquals("4", ((TextView) roles.findViewById(R.id.numbRole)).getText().toString());
        assertTrue(row(roles, Role.LUPO).findViewById(R.id.btnMeno).isEnabled());

        tap(roles, Role.VEGGENTE, R.id.btnPiu);
        // Role.VEGGENTE is capped at one, while Role.LUPO may still be raised.
        assertFalse(row(roles, Role.VEGGENTE).findViewById(R.id.btnPiu).isEnabled());
        assertTrue(row(roles, Role.LUPO).findViewById(R.id.btnPiu).isEnabled());

        for (int i = 0; i < 3; i++) tap(roles, Role.CONTADINO, R.id.btnPiu);
        // 5 − 1 LUPO − 1 VEGGENTE − 3 CONTADINO = 0, and with none left every plus button checked
        // is disabled.
        assertEquals(0, roles.remainingRoles);
        for (Role role : new Role[] {Role.LUPO, Role.CONTADINO, Role.STREGONE})
            assertFalse(row(roles, role).findViewById(R.id.btnPiu).isEnabled());
    }

    @Test
    public void infoShowsTheRoleAndItsDescription() {
        RolesActivity roles = setupFor(5);
        tap(roles, Role.GUFO, R.id.infoBtn);
        // The info dialog is a framework AlertDialog, read through its shadow.
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Role.GUFO.name + " " + Role.GUFO.emoji, shadowOf(info).getTitle().toString());
        assertEquals(roles.getString(R.string.info_owl), shadowOf(info).getMessage().toString());
        App.answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(info.isShowing());
    }

    @Test
    public void assignOpensTheGameOnlyWhenEveryRoleIsPlaced() {
        RolesActivity roles = setupFor(5);
        for (int i = 0; i < 4; i++) tap(roles, Role.CONTADINO, R.id.btnPiu);
        roles.findViewById(R.id.assignBtn).performClick();
        // Four roles placed among five players leave one, and nothing starts until the count
        // reaches zero.
        assertEquals("Devi ancora assegnare 1 ruoli!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(roles).getNextStartedActivity());

        tap(roles, Role.LUPO, R.id.btnPiu);
        roles.findViewById(R.id.assignBtn).performClick();
        Intent game = shadowOf(roles).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(roles.players, game.getStringArrayListExtra("players"));
        HashMap<?, ?> count = (HashMap<?, ?>) game.getSerializableExtra("count");
        // Counts arrive as a HashMap keyed by Role.name with Integer values, which GameTest.game
        // builds the same way.
        assertEquals(4, count.get(Role.CONTADINO.name));
        assertEquals(1, count.get(Role.LUPO.name));
        assertTrue(roles.isFinishing());
    }

    @Test
    public void rewardedVideoAddsTheSpecialRoles() {
        RolesActivity roles = setupFor(5);
        View info = roles.findViewById(R.id.info);
        assertEquals(View.VISIBLE, info.getVisibility());

        roles.findViewById(R.id.altRoleText).performClick();
        // The click on R.id.altRoleText adds two roles, 14 before and 16 after, shows the
        // alternative_role toast and hides R.id.info.
        assertEquals(16, roles.roleList.getCount());
        assertEquals(roles.getString(R.string.alternative_role), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, info.getVisibility());
        View piromane = row(roles, Role.PIROMANE);
        assertEquals(Role.PIROMANE.name, text(piromane, R.id.txtSchoolTitle));
        assertEquals(Color.parseColor("#f0f055"), ((ColorDrawable) piromane.getBackground()).getColor());
        tap(roles, Role.PIROMANE, R.id.btnPiu);
        tap(roles, Role.SK, R.id.btnPiu);
        assertEquals("1", text(row(roles, Role.SK), R.id.tempRuolo));
        // Role.PIROMANE and Role.SK count against the same total: 5 − 1 − 1 = 3.
        assertEquals(3, roles.remainingRoles);
    }

    @Test
    public void backAsksToQuit() {
        RolesActivity roles = setupFor(5);
        roles.onBackPressed();
        App.answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(roles.isFinishing());
        roles.onBackPressed();
        App.answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(roles.isFinishing());
    }
}
