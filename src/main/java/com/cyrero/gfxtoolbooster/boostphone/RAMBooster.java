/*
 * Wraps one context, so callers clean RAM with clearRAM() and never pass the context themselves.
 */
package com.cyrero.gfxtoolbooster.boostphone;

import android.content.Context;

/**
 * Cleans RAM for the screens and the periodic job; RAMBoosterUtil does the work.
 */
public class RAMBooster {
    private final Context context;

    public RAMBooster(Context context) {
        this.context = context;
    }

    public void clearRAM() {
        RAMBoosterUtil.getInstance().freeMemory(context);
    }
}
