/*
 * Lets Unity open and close native quit dialogs through static calls backed by one shared
 * instance. Create must run before any other static entry point, and RegistActivity before
 * OpenQuitDialog. Each open returns a new id, posts a DialogShowTask to the activity's UI thread
 * and later stores the dialog under that id. Button or cancel callbacks report the id back to the
 * target Unity object, and CloseQuitDialog dismisses a dialog by id.
 */
package com.valvirio.android_googleplay.dq8j.quitdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.SparseArray;

public class QuitDialog{
    private static QuitDialog quitDialogInstance;
    private static Activity staticCurrentActivity;
    /**
     * Incremented before use, so ids start at 1 and 0 is never returned; Destroy followed by
     * Create restarts the count.
     */
    private int uniqueIDCount = 0;

    /**
     * Maps each dialog id to its shown AlertDialog. DialogShowTask fills it, and the listeners and
     * dissmissAlertDialog empty it.
     */
    SparseArray dialogMap = new SparseArray();

    String labelPositive = "Yes";
    String labelNegative = "No";
    String labelTitle = "Title";
    String labelMessage = "Message";
    String sendGameObjectName = "QuitDialogFlow";

    final void log(String message) {
    }

    public void PrintDialogMap() {
    }

    public static void CloseQuitDialog( int id ){
        QuitDialog.Get().dissmissAlertDialog(id);
    }

    /**
     * Static for unity#
     */
    public static void Create() {
        if (quitDialogInstance == null) {
            quitDialogInstance = new QuitDialog();
        }
    }

    /**
     * Static for unity#
     */
    public static void Destroy() {
        if (quitDialogInstance != null) {
            quitDialogInstance = null;
        }
    }

    /**
     * This returns null until Create runs and again after Destroy.
     */
    private static QuitDialog Get() { return quitDialogInstance; }

    public static int OpenQuitDialog() {
        return QuitDialog.Get().showAlertDialog();
    }

    /**
     * Registers the activity used as the dialogs' parent.
     * @param currentActivity the activity
     */
    public static void RegistActivity(Activity currentActivity) {
        QuitDialog.staticCurrentActivity = currentActivity;
    }

    public static void SetLabel( String title, String message, String positive, String negative ){
        Get().setDialogLabel(title, message, positive, negative);
    }

    public static void SetTarget( String target ) {
        Get().setSendTarget(target);
    }

    public void dissmissAlertDialog(int dialogID) {
        AlertDialog dialog = (AlertDialog) this.dialogMap.get(dialogID);
        if (dialog != null) {
            dialog.dismiss();
            dialogMap.remove(dialogID);
            PrintDialogMap();
        }
    }

    public void setDialogLabel( String title, String message, String positive, String negative ) {
        labelTitle = title;
        labelMessage = message;
        labelPositive = positive;
        labelNegative = negative;
    } 

    public void setSendTarget( String target ) {
        sendGameObjectName = target;
    }
    
    /**
     * @return id of the dialog being shown
     */
    public int showAlertDialog() {
        this.uniqueIDCount += 1;
        int dialogID = this.uniqueIDCount;
        Activity activity = QuitDialog.staticCurrentActivity;
        // Building and showing happen on the UI thread later, and the id is returned at once,
        // before the dialog exists.
        activity.runOnUiThread( new DialogShowTask( this, activity, dialogID ));
        return dialogID;
    }
}
