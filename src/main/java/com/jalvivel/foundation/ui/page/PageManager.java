package com.jalvivel.foundation.ui.page;

import android.view.View;
import android.view.ViewGroup;

import com.jalvivel.foundation.widget.dialog.BJMGFDialog;

import java.util.ArrayList;
import java.util.List;

/** The pages of one BJMGFDialog, the top one shown; the dialog closes when the last one goes. */
public class PageManager {

    private final BJMGFDialog dialog;
    private final ViewGroup container;
    private final List<BaseDialogPage> pages = new ArrayList<BaseDialogPage>();

    public PageManager(BJMGFDialog dialog, ViewGroup container) {
        this.dialog = dialog;
        this.container = container;
    }

    private BaseDialogPage top() {
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }

    /** Shows page over the current one. */
    public void addPage(BaseDialogPage page) {
        BaseDialogPage current = top();
        if (current != null) {
            current.onPause();
            current.getContentView().setVisibility(View.GONE);
        }
        pages.add(page);
        container.addView(page.createView());
        page.onResume();
    }

    /** Removes page; the one under it shows again, or the dialog closes when none is left. */
    void removePage(BaseDialogPage page) {
        if (!pages.remove(page)) {
            return;
        }
        page.onPause();
        container.removeView(page.getContentView());
        BaseDialogPage current = top();
        if (current == null) {
            dialog.dismiss();
        } else {
            current.getContentView().setVisibility(View.VISIBLE);
            current.onResume();
        }
    }

    /** Goes back to the dialog's first page; from the first page itself, closes the dialog. */
    public void backToTopPage(String tag) {
        if (pages.size() <= 1) {
            dialog.dismiss();
            return;
        }
        while (pages.size() > 1) {
            removePage(top());
        }
    }

    /** The dialog is closing: the page on top stops listening. */
    public void pauseTop() {
        BaseDialogPage current = top();
        if (current != null) {
            current.onPause();
        }
    }
}
