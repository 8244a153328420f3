/*
 * Lists the game's roles, each with a localized display name, a team number (0 village, 1 wolves,
 * 2 other factions) and an emoji. Display names are read from resources through SplashActivity's
 * static context when the enum is first loaded. That context must therefore be set before any Role
 * is touched. Lookups go by display name, which is the form the game stores for each player.
 */
package app.lobby.role;

import it.elsanex.lupusmoderator.R;
import it.elsanex.lupusmoderator.SplashActivity;

import java.util.ArrayList;

public enum Role {
    //0-19 villaggio
    CONTADINO(0, getResourceString(R.string.villager), 0, "\uD83D\uDC68"),
    VEGGENTE(1, getResourceString(R.string.wise), 0, "\uD83D\uDC73"),
    OSSERVATORE(2, getResourceString(R.string.observer), 0, "\uD83D\uDC40"),
    GUARDIA(3, getResourceString(R.string.bodyguard), 0, "\uD83D\uDC7C"),
    PROSTITUTA(4, getResourceString(R.string.prostitute), 0, "\uD83D\uDC60"),
    MASSONE(5, getResourceString(R.string.mason), 0, "\uD83D\uDC77"),
    UBRIACO(6, getResourceString(R.string.drunk), 0, "\uD83C\uDF7B"),
    //0-19 villaggio altri
    MUTANTE(7, getResourceString(R.string.mutant), 0, "\uD83D\uDC7E"),
    GUFO(8, getResourceString(R.string.owl), 0, "\uD83D\uDC26"),
    GIULIETTA(9, getResourceString(R.string.juliet), 0, "\uD83D\uDC91"),
    //0-19 fine

    //20-39 lupi (team 1)
    LUPO(20, getResourceString(R.string.wolf), 1, "\uD83D\uDC3A"),
    CUCCIOLO(21, getResourceString(R.string.baby_wolf), 1, "\uD83D\uDC36"),
    INDEMONIATO(22, getResourceString(R.string.demoniac), 1, "\uD83D\uDE08"),
    STREGONE(23, getResourceString(R.string.dark_wise), 1, "\uD83D\uDD2E"),
    //20-39 fine

    //100+ altre fazioni
	//team 2
    SK(102, getResourceString(R.string.serial_killer), 2, "\uD83D\uDD2A"),
    PIROMANE(103, getResourceString(R.string.pyro), 2, "\uD83D\uDD25");
    public String name;
    public int team;
    public String emoji;

    Role(int key, String name, int team, String emoji) {
        this.name = name;
        this.team = team;
        this.emoji = emoji;
    }

    /**
     * Scans every role and keeps the last match, or returns null when no display name equals the
     * argument.
     */
    public static Role fromDisplayName(String name) {
        Role ret = null;
        for (Role r: values()) {
            if (r.name.equals(name))
                ret = r;
        }
        return ret;
    }

    /**
     * Collects display names of team 2 roles in declaration order, giving SK's name followed by
     * PIROMANE's.
     */
    public static ArrayList<String> getSpecialNames() {
        ArrayList<String> ret = new ArrayList<>();
        Role[] all = values();
        for (Role r: all)
            if (r.team == 2)
                ret.add(r.name);
        return ret;
    }

    public static String getResourceString(int id) {
        return SplashActivity.context.getResources().getString(id);
    }
}
