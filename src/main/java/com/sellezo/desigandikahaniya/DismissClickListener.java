/*
 * Click handler for an exit dialog button that only closes the given dialog and leaves the
 * activity running.
 */
package com.sellezo.desigandikahaniya;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final MainActivity.ExitDialog exitDialog;
    final Dialog dialog;

    DismissClickListener(MainActivity.ExitDialog exitDialog, Dialog dialog) {
        this.exitDialog = exitDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
