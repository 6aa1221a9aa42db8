package ads.banner;

import java.util.ArrayList;

/**
 * Holds a result callback together with its list. A loaded Google native ad becomes the list's only
 * element, then true is reported.
 */
public final class CallbackHolder implements e.d.b.b.a.d0.b.c_2 {
    public final ArrayList adObjects;
    public final AdLoaderHelper.ResultCallback callback;

    public CallbackHolder(AdLoaderHelper.ResultCallback callback, ArrayList adObjects) {
        this.callback = callback;
        this.adObjects = adObjects;
    }

    @Override
    public void a(e.d.b.b.a.d0.b ad) {
        adObjects.clear();
        adObjects.add(ad);
        callback.onResult(true);
    }
}
