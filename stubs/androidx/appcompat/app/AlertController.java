package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for AppCompat's alert controller (not served here): only its dialog parameters, which
 * a.b.k.g.a_2 hands on to the framework's AlertDialog.
 */
public class AlertController {

    public static class b_2 {
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        public boolean m = true;
        public CharSequence[] q;
        public DialogInterface.OnClickListener s;
        public int t;
        public View u;
        public boolean v;
        public boolean w;
        public int x = -1;
    }
}
