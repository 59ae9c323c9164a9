/*
 * Runs 2000 ms after SingleVideoFavouriteClickListener removes a favourite. It resets only the
 * text label and reaches the activity through its owning listener.
 */
package com.sellezo.desigandikahaniya;

class SingleVideoResetLabelRunnable implements Runnable {
    final SingleVideoFavouriteClickListener owner;

    SingleVideoResetLabelRunnable(SingleVideoFavouriteClickListener singleVideoFavouriteClickListener) {
        owner = singleVideoFavouriteClickListener;
    }

    @Override
    public void run() {
        owner.activity.favouriteText.setText("Add in Favourite");
    }
}
