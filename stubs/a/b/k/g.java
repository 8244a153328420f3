package a.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in for AppCompat's alert dialog (not served here): wraps the framework's AlertDialog.
 */
public class g {
    public final AlertDialog dialog;

    public g(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class a_2 {
        public final AlertController.b_2 a_5 = new AlertController.b_2();
        public final Context context;
        public final int theme;

        public a_2(Context context) {
            this(context, 0);
        }

        public a_2(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public void c(CharSequence text, DialogInterface.OnClickListener listener) {
            a_5.i = text;
            a_5.j = listener;
        }

        public void b(CharSequence text, DialogInterface.OnClickListener listener) {
            a_5.k = text;
            a_5.l = listener;
        }

        /** Builds the dialog from a_5; a view layout id (t) is used when no view (u) is given. */
        public g a() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, theme);
            builder.setTitle(a_5.f);
            builder.setMessage(a_5.h);
            builder.setCancelable(a_5.m);
            if (a_5.i != null) builder.setPositiveButton(a_5.i, a_5.j);
            if (a_5.k != null) builder.setNegativeButton(a_5.k, a_5.l);
            if (a_5.q != null && a_5.w) builder.setSingleChoiceItems(a_5.q, a_5.x, a_5.s);
            else if (a_5.q != null) builder.setItems(a_5.q, a_5.s);
            if (a_5.u != null) builder.setView(a_5.u);
            else if (a_5.t != 0) builder.setView(a_5.t);
            return new g(builder.create());
        }
    }
}
