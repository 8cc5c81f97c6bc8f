/*
 * Builds and shows one quit dialog on the UI thread. It uses the labels that QuitDialog holds when
 * this runs and wires positive, negative and cancel listeners to the same id. Each listener later
 * reports to Unity and drops the id from the map.
 */
package com.valvirio.android_googleplay.dq8j.quitdialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.valvirio.android_googleplay.dq8j.R;

class DialogShowTask implements Runnable {
    private final Activity activity;
    final QuitDialog dialog;
    
    private final int dialogId;

    DialogShowTask( QuitDialog quitDialog, Activity activity, int id ) {
        this.dialog = quitDialog;
        this.activity = activity;
        this.dialogId = id;
    }
    
    public void run() {
        PositiveClickListener listenerPositive = new PositiveClickListener( this, this.dialogId );
        NegativeClickListener listenerNegative = new NegativeClickListener( this, this.dialogId );
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setIcon(R.drawable.app_icon)
                .setCancelable(true)
                .setTitle( this.dialog.labelTitle)
                .setMessage( this.dialog.labelMessage)
                .setPositiveButton( this.dialog.labelPositive, listenerPositive)
                .setNegativeButton( this.dialog.labelNegative, listenerNegative)
                .create();
        // Touching outside the dialog does not cancel it, so only the buttons or the back key end
        // it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnCancelListener( new CancelListener(this, this.dialogId));
                    
        alertDialog.show();
        // The dialog enters the map only after this runs on the UI thread, so a close request for
        // this id arriving earlier finds nothing and does nothing.
        this.dialog.dialogMap.put( this.dialogId , alertDialog );
    }
}
