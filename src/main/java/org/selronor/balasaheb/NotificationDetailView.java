/*
 * Shows a pushed notification in an alert dialog with one OK button. The constructor only stores
 * the values. show() inflates the notification layout, fills in the title, message and link texts,
 * and shows the dialog. It then loads the image URL into the image view with Picasso, using the
 * launcher icon as a placeholder, or hides the view when there is no URL. The context must be able
 * to host a dialog, as an activity can.
 */
package org.selronor.balasaheb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class NotificationDetailView {
    View dialoglayout;

    String title;
    String message;
    /**
     * The constructor always overwrites these defaults, even with null.
     */
    String link = "";
    String image = "";
    Bitmap bmp;
    Context context;
    AlertDialog.Builder builder = null;

    ImageView imageView = null;

    public NotificationDetailView(Context context, String title, String message, String image, String link) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.image = image;
        this.link = link;
    }

    public void show() {
        builder = new AlertDialog.Builder(context);
        builder.setPositiveButton("ओके", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The parent is null because AlertDialog supplies the container when the view is set.
        dialoglayout = inflater.inflate(R.layout.notification_detail, null);
        ((TextView) dialoglayout.findViewById(R.id.title_notification)).setText(title);
        ((TextView) dialoglayout.findViewById(R.id.message_notification)).setText(message);
        ((TextView) dialoglayout.findViewById(R.id.link_notification)).setText(link);
        builder.setView(dialoglayout);
        builder.show();
        // The view was inflated above, so this lookup works even though the dialog is already
        // showing.
        imageView = (ImageView) dialoglayout.findViewById(R.id.image_notification);
        // Both null and "" hide the view; GONE also removes the space it would take.
        if(image != null && image.length()>0) {
            Picasso.with(context).load(image).placeholder(R.drawable.ic_launcher).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
