/*
 * Uses a stored Context to add an audio file to the media store with the ringtone, notification
 * and alarm flags set, then makes the new entry the default phone ringtone.
 */
package org.selronor.balasaheb;

import android.content.ContentValues;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class RingtoneHandler
{

    private Context context;

    // constructor
    public RingtoneHandler(Context c)
    {
        this.context = c;
    }

    // registers the given file in the media store and sets it
    // as the default ringtone for phone calls
    private void setRingtone(File ringtone)
    {
        ContentValues values = new ContentValues();
        // DATA holds the absolute path, and the same path picks the content URI below, so the row
        // goes into the store that covers that location.
        values.put(MediaStore.MediaColumns.DATA, ringtone.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, "ring");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.MediaColumns.SIZE, ringtone.length());
        values.put(MediaStore.Audio.Media.ARTIST, R.string.app_name);
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        Uri uri = MediaStore.Audio.Media
                .getContentUriForPath(ringtone.getAbsolutePath());
        // insert returns the URI of the new row, which is passed straight to RingtoneManager.
        Uri newUri = context.getContentResolver().insert(uri, values);

        try
        {
            // Any Throwable raised while setting the default is caught and dropped, so the method
            // returns normally whether or not the ringtone changed.
            RingtoneManager.setActualDefaultRingtoneUri(context,
                    RingtoneManager.TYPE_RINGTONE, newUri);
        }
        catch (Throwable t)
        {
        }
    }

}
