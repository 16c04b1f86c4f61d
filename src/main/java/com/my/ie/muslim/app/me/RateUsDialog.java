/*
 * A rating dialog in the AppCompat dialog theme with three buttons. Feedback opens an email
 * chooser. Rate opens the store listing only at five stars and otherwise falls back to feedback.
 * Close just dismisses. Both action buttons dismiss the dialog after acting.
 */
package com.my.ie.muslim.app.me;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.my.ie.muslim.app.Layout;
import com.my.ie.muslim.app.StyleRes;
import com.my.ie.muslim.app.Strings;
import com.my.ie.muslim.app.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class RateUsDialog extends Dialog {

    public RateUsDialog(Context context) {
        super(context, StyleRes.Theme_AppCompat_Dialog);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.setContentView(Layout.dialog_rate_us);
        ((TextView) findViewById(ViewIds.btn_rate_feedback)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                sendFeedback(RateUsDialog.this);
                RateUsDialog.this.dismiss();
            }
        });
        ((TextView) findViewById(ViewIds.btn_rate_us)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // The float rating is truncated, so only a full five stars opens the store. For
                // example, 4.5 becomes 4 and sends feedback instead.
                int rating = (int)((RatingBar)RateUsDialog.this.findViewById(ViewIds.ratingBar)).getRating();
                if (rating == 5) {
                    RateUsDialog.this.openStorePage();
                } else {
                    sendFeedback(RateUsDialog.this);
                }

                RateUsDialog.this.dismiss();
            }
        });
        View closeButton = findViewById(ViewIds.btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                dismiss();
            }
        });
    }


    /**
     * A static entry point that the anonymous listeners use to reach the private
     * sendFeedbackEmail.
     */
    public static final void sendFeedback(RateUsDialog dialog) {
        dialog.sendFeedbackEmail();
    }

    private void sendFeedbackEmail() {
        // ACTION_SENDTO with a mailto URI limits the handlers to email apps, and the address is
        // fixed in the URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@mail.example", null));
        // The subject is the app's name followed by " feedback".
        intent.putExtra(Intent.EXTRA_SUBJECT, this.getContext().getString(Strings.app_name)  + " feedback");
        getContext().startActivity(Intent.createChooser(intent, "Send Feedback"));
    }

    public final void openStorePage() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Context context = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // The market scheme targets an installed store app, using this app's package name as the
        // listing id.
        intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without a store app the listing opens on the web.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            getContext().startActivity(intent);
        }
    }
}
