/*
 * Posted 2000 ms after a removal to put the favourite label back to its default prompt. The icon
 * is left as FavouriteClickListener set it.
 */
package com.sellezo.desigandikahaniya;

class FavouriteResetLabelRunnable implements Runnable {
    final FavouriteClickListener owner;

    FavouriteResetLabelRunnable(FavouriteClickListener favouriteClickListener) {
        owner = favouriteClickListener;
    }

    @Override
    public void run() {
        owner.activity.favouriteText.setText("Add in Favourite");
    }
}
