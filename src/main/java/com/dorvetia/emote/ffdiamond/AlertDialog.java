package com.dorvetia.emote.ffdiamond;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** A dialog that shows one given view. */
public class AlertDialog extends Dialog {

    public AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final Context context;
        public View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            dialog.setContentView(view);
            return dialog;
        }
    }
}
