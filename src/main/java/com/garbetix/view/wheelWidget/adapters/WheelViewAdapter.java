package com.garbetix.view.wheelWidget.adapters;

/**
 * What a WheelView asks of its items: how many there are and the text of each.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    CharSequence getItemText(int index);
}
