/*
 * Handles a cancel of a quit dialog, such as the back button. It logs the cancel, sends the dialog
 * id as a string to the target Unity object's OnCancel, and removes the dialog from the shared
 * map.
 */
package com.valvirio.android_googleplay.dq8j.quitdialog;

import android.content.DialogInterface;

import com.unity3d.player.UnityPlayer;

class CancelListener implements DialogInterface.OnCancelListener {
    final DialogShowTask task;
    
    private final int dialogId;

    CancelListener(DialogShowTask task, int id){
        this.task = task;
        this.dialogId = id;
    }
    
    public void onCancel( DialogInterface dialog ) {
        this.task.dialog.log("cancel " + this.dialogId + ":" + this.task.dialog.labelMessage);
        UnityPlayer.UnitySendMessage(this.task.dialog.sendGameObjectName, "OnCancel", String.valueOf(this.dialogId));
        this.task.dialog.dialogMap.delete( this.dialogId );
    }
}
