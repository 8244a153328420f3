/*
 * Subclassing TypeToken captures List<String> as a Gson type, so a JSON array of player names
 * deserializes with its element type.
 */
package app.lobby;

import com.google.gson.reflect.TypeToken;

import it.elsanex.lupusmoderator.LobbyActivity;

import java.util.List;

public class PlayerListTypeToken extends TypeToken<List<String>> {
    public final LobbyActivity activity;

    public PlayerListTypeToken(LobbyActivity activity) {
        this.activity = activity;
    }
}
