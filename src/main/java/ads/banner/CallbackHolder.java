package ads.banner;

import java.util.ArrayList;

/**
 * Holds a result callback together with its list. A loaded Google native ad becomes the list's only
 * element, then true is reported.
 */
public final class CallbackHolder implements e.d.b.b.a.d0.b.c_2 {
    public final ArrayList floor;
    public final AdLoaderHelper.ResultCallback corridor;

    public CallbackHolder(AdLoaderHelper.ResultCallback resultCallback, ArrayList arrayList) {
        this.corridor = resultCallback;
        this.floor = arrayList;
    }

    @Override
    public void a(e.d.b.b.a.d0.b ad) {
        floor.clear();
        floor.add(ad);
        corridor.onResult(true);
    }
}
