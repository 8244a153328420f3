package a.b.k;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for AppCompat's action bar (not served here): hands on to the framework's ActionBar.
 */
public class a {
    public final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    public void o(CharSequence title) { bar.setTitle(title); }

    public void n(CharSequence subtitle) { bar.setSubtitle(subtitle); }

    public void h(Drawable background) { bar.setBackgroundDrawable(background); }

    public void j(boolean showHomeAsUp) { bar.setDisplayHomeAsUpEnabled(showHomeAsUp); }

    public void l(int logo) { bar.setLogo(logo); }

    public void k(boolean useLogo) { bar.setDisplayUseLogoEnabled(useLogo); }
}
