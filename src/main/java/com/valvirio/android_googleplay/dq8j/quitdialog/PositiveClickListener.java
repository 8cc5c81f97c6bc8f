/*
 * Handles the positive button. It logs the choice, sends the dialog id as a string to the target
 * Unity object's OnPositive, and removes the dialog from the shared map.
 */
package com.valvirio.android_googleplay.dq8j.quitdialog;

import android.content.DialogInterface;

import com.unity3d.player.UnityPlayer;

class PositiveClickListener implements DialogInterface.OnClickListener {
    final DialogShowTask task;
    
    private final int dialogId;

    PositiveClickListener(DialogShowTask task, int id) {
        this.task = task;
        this.dialogId = id;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.task.dialog.log("yes " + this.dialogId + ":" + this.task.dialog.labelMessage);
        UnityPlayer.UnitySendMessage(this.task.dialog.sendGameObjectName, "OnPositive", String.valueOf(this.dialogId));
        this.task.dialog.dialogMap.delete( this.dialogId );
    }
}
