/*
 * Stateless dialog button handler that cancels its dialog, whichever button is pressed.
 */
package app.lobby.role;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog, int whichButton) { dialog.cancel(); }
}
