/*
 * Shows a non-cancelable two-button AlertDialog through one shared instance and sends the pressed
 * button to a single ChoiceButton listener. A map from tag to dialog keeps a second call with the
 * same tag from stacking another copy while the first is still on screen, and either button drops
 * its tag from the map. The listener field is read at click time, not when the dialog is built, so
 * replacing it affects dialogs already open.
 */
package com.obbedex.ft_tipsdialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * A two-button question (title, message, negative, positive). The answer goes to the
 * ChoiceButton set after showing it; a dialog whose tag is already showing is not shown again.
 */
public class TipsDialogUtil {

    public interface ChoiceButton {
        void postiveChoice();

        void negativeChoice();
    }

    private static final TipsDialogUtil instance = new TipsDialogUtil();

    /**
     * Tags of dialogs built here; an entry stays until one of that dialog's buttons is pressed.
     */
    private final Map<String, Dialog> showing = new HashMap<String, Dialog>();
    private ChoiceButton choiceButton;

    public static TipsDialogUtil getInstance() {
        return instance;
    }

    public void setChoiceButton(ChoiceButton choiceButton) {
        this.choiceButton = choiceButton;
    }

    public void showBaseDialog(Context context, String title, String msg, String negative, String positive, final String tag) {
        Dialog open = showing.get(tag);
        // An entry whose dialog is no longer showing does not block; the new dialog replaces it in
        // the map below.
        if (open != null && open.isShowing()) {
            return;
        }
        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Removed before the listener runs, so the listener can show a dialog with
                        // the same tag even while this one is still closing.
                        showing.remove(tag);
                        if (choiceButton != null) {
                            choiceButton.negativeChoice();
                        }
                    }
                })
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        showing.remove(tag);
                        if (choiceButton != null) {
                            choiceButton.postiveChoice();
                        }
                    }
                })
                .create();
        // Registered before show, so a repeated call for this tag returns early.
        showing.put(tag, dialog);
        dialog.show();
    }
}
