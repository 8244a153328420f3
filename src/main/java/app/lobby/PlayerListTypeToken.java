package app.lobby;

import it.elsanex.lupusmoderator.LobbyActivity;

import java.util.List;

/**
 * Subclassing with the concrete List<String> keeps that argument readable by reflection at
 * runtime.
 */
public class PlayerListTypeToken extends b.b.c.d0.a_2<List<String>> {
    public final LobbyActivity activity;

    public PlayerListTypeToken(LobbyActivity activity) {
        this.activity = activity;
    }
}
