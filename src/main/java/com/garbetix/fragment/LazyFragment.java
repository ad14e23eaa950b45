package com.garbetix.fragment;

import android.support.v4.app.Fragment;

/**
 * Subclasses reload each time F() is true after h(), not just once. loaded tracks the latest
 * result.
 */
public abstract class LazyFragment extends Fragment {
    protected boolean loaded;

    @Override
    public void h(boolean isVisibleToUser) {
        super.h(isVisibleToUser);

        // Decides on F() after super.h(), not on the isVisibleToUser argument.
        if (F()) {
            this.loaded = true;
            onVisible();
        } else {
            this.loaded = false;
            onHidden();
        }
    }

    protected void onVisible() {
        loadData();
    }

    protected abstract void loadData();

    protected void onHidden() {
    }
}
