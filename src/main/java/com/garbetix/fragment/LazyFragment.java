package com.garbetix.fragment;

import android.support.v4.app.Fragment;

/**
 * Subclasses reload each time getUserVisibleHint() is true after setUserVisibleHint(), not just once. loaded tracks the latest
 * result.
 */
public abstract class LazyFragment extends Fragment {
    protected boolean loaded;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Decides on getUserVisibleHint() after super.setUserVisibleHint(), not on the isVisibleToUser argument.
        if (getUserVisibleHint()) {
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
