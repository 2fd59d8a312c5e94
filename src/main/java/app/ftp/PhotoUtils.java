/*
 * Draws watermarks onto photos, mirrors and rotates bitmaps, and asks the media scanner to index a
 * saved file. Also formats coordinates, posts an upload-result notification, writes device and
 * user details to a cloud database node, and transliterates Cyrillic to Latin. The class keeps no
 * state, and each method works on its own arguments. Several methods read the default shared
 * preferences (text colour, front-camera flag, coordinate precision, stored ids, token and
 * emails), so their output depends on whatever is stored under those keys.
 */
package app.ftp;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.preference.PreferenceManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import compat.Notifications;
import compat.Notifier;

import database.CloudDatabase;

import java.io.File;
import java.util.Formatter;
import java.util.Locale;

import ru.velbetor.photowithgeotag.R;
import ru.velbetor.photowithgeotag.model.User;

public class PhotoUtils {
    /**
     * Returns a new bitmap with the text drawn once near an edge and leaves src untouched. The
     * quality value 0, 1 or 2 sets how far the baseline sits from the edge; any other value leaves
     * that distance at 0. When adaptiveOrientation is true, the front-camera flag, the orientation
     * code and the bitmap's shape decide the placement. When it is false, the text always goes
     * horizontally at the bottom-left.
     */
    public static Bitmap addTextWatermark(Bitmap src, String text, int quality, Context context, boolean adaptiveOrientation,  boolean backLine, int orientation) {
        int w = src.getWidth();
        int h = src.getHeight();

        // mValue is the shorter side and mValue2 the longer one, so text size and side margin
        // scale with the shorter side whichever way the photo is held.
        int mValue = Math.min(src.getWidth(), src.getHeight());
        int mValue2 = Math.max(src.getWidth(), src.getHeight());

        int marginRight = mValue / 30;
        int bottomMargin = 0;

        int textSize = mValue / 20;

        int widthDst = src.getWidth();

        // Canvas needs a mutable bitmap, so the drawing goes onto an ARGB_8888 copy and the
        // returned bitmap is always a different object from src.
        Bitmap dest = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas cs = new Canvas(dest);
        cs.drawBitmap(src, 0f, 0f, null);
        Paint paint = new Paint();

        // The default preferences file supplies the fill colour under "choose_color_pref", falling
        // back to white.
        SharedPreferences sharedPref = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
        paint.setColor(sharedPref.getInt("choose_color_pref", Color.WHITE));
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        // Shrinks the text one pixel at a time until it fits the bitmap width minus a margin on
        // each side. Landscape text that orientation 0 or 3 draws rotated below runs along the
        // height, so the height is used there. For a 3000x4000 photo the margin is 100 and the text
        // starts at size 150.
        if (adaptiveOrientation && w >= h && (orientation == 0 || orientation == 3)) {
            widthDst = h;
        }
        while (paint.measureText(text) > widthDst - marginRight - marginRight) {
            textSize = textSize - 1;
            paint.setTextSize(textSize);
        }

        // The bottom margin scales with the longer side. For a 3000x4000 photo, quality 0 gives
        // 100, 1 gives 266 and 2 gives 444.
        if(quality == 0){
            bottomMargin = mValue2 / 40;
        }
        if(quality == 1){
            bottomMargin = mValue2 / 15;
        }
        if(quality == 2){
            bottomMargin = mValue2 / 9;
        }

        // The outline paint gets textSize only after the shrink loop, so its black 3-pixel stroke
        // lines up with the fill glyphs it is drawn over.
        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(3);
        strokePaint.setTextSize(textSize);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setAntiAlias(true);
        strokePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));


        if(adaptiveOrientation) {

            boolean portWidthAndHeight = false;

            // A square bitmap takes the else branch, where the swap changes nothing. After this
            // block mValue2 equals h in both branches, so the baselines written as mValue2 -
            // bottomMargin and h - bottomMargin below are the same.
            if(src.getWidth() < src.getHeight()) {
                portWidthAndHeight = true;
            } else {
                // landscape: swap so that mValue holds the width and mValue2 the height
                int tmp = mValue2;
                mValue2 = mValue;
                mValue = tmp;
            }

            // The front-camera branch starts the text 20 pixels from the left instead of
            // marginRight. Its portrait and landscape cases use the upright and rotated forms in
            // the reverse order from the rear-camera branch.
            if (sharedPref.getBoolean("is_front_camera", false)) {

                if (orientation == 0) {
                    if (portWidthAndHeight) {
                        cs.save();
                        cs.drawText(text, 20, mValue2 - bottomMargin, paint);
                        if(backLine) {
                            cs.drawText(text, 20, mValue2 - bottomMargin, strokePaint);
                        }
                        cs.restore();
                    } else {
                        cs.save();
                        // Rotating 90 degrees about the text origin turns the text so it reads
                        // downward from near the top-left. Its baseline sits bottomMargin pixels
                        // in from the left edge.
                        cs.rotate(90, bottomMargin, 20);
                        cs.drawText(text, bottomMargin, 20, paint);
                        if(backLine) {
                            cs.drawText(text, bottomMargin, 20, strokePaint);
                        }
                        cs.restore();
                    }

                } else if (orientation == 3) {
                    if (portWidthAndHeight) {
                        cs.save();
                        cs.drawText(text, 20, h - bottomMargin, paint);
                        if(backLine) {
                            cs.drawText(text, 20, h - bottomMargin, strokePaint);
                        }
                        cs.restore();
                    } else {
                        cs.save();
                        cs.rotate(90, bottomMargin, 20);
                        cs.drawText(text, bottomMargin, 20, paint);
                        if(backLine) {
                            cs.drawText(text, bottomMargin, 20, strokePaint);
                        }
                        cs.restore();
                    }
                } else {
                    // Any orientation other than 0 or 3 swaps the choice: portrait gets the
                    // rotated text and landscape the upright line.
                    if (portWidthAndHeight) {
                        cs.save();
                        cs.rotate(90, bottomMargin, 20);
                        cs.drawText(text, bottomMargin, 20, paint);
                        if(backLine) {
                            cs.drawText(text, bottomMargin, 20, strokePaint);
                        }
                        cs.restore();
                    } else {
                        cs.save();
                        cs.drawText(text, 20, mValue2 - bottomMargin, paint);
                        if(backLine) {
                            cs.drawText(text, 20, mValue2 - bottomMargin, strokePaint);
                        }
                        cs.restore();
                    }
                }
            } else {
                // With the rear camera, orientations 0 and 3 draw portrait photos upright at the
                // bottom-left. Landscape photos get text rotated along the right side.
                if (orientation == 0) {
                    if (portWidthAndHeight) {
                        cs.save();
                        cs.drawText(text, marginRight, h - bottomMargin, paint);
                        if(backLine) {
                            cs.drawText(text, marginRight, h - bottomMargin, strokePaint);
                        }
                        cs.restore();
                    } else {
                        cs.save();
                        // Rotating 270 degrees about the text origin makes the text read upward.
                        // It starts 20 pixels above the bottom, with its baseline bottomMargin
                        // pixels in from the right edge.
                        cs.rotate(270, w - bottomMargin, mValue2 - 20);
                        cs.drawText(text, w - bottomMargin, mValue2 - 20, paint);
                        if(backLine) {
                            cs.drawText(text, w - bottomMargin, mValue2 - 20, strokePaint);
                        }
                        cs.restore();
                    }

                } else if (orientation == 3) {
                    if (portWidthAndHeight) {
                        cs.save();
                        cs.drawText(text, marginRight, h - bottomMargin, paint);
                        if(backLine) {
                            cs.drawText(text, marginRight, h - bottomMargin, strokePaint);
                        }
                        cs.restore();
                    } else {
                        cs.save();
                        // -90 degrees is the same turn as 270, so this case places the text
                        // exactly like the orientation 0 landscape case.
                        cs.rotate(-90, w - bottomMargin, mValue2 - 20);
                        cs.drawText(text, w - bottomMargin, mValue2 - 20, paint);
                        if(backLine) {
                            cs.drawText(text, w - bottomMargin, mValue2 - 20, strokePaint);
                        }
                        cs.restore();
                    }
                } else {
                    if (portWidthAndHeight) {
                        cs.save();
                        cs.rotate(270, w - bottomMargin, mValue2 - 20);
                        cs.drawText(text, w - bottomMargin, mValue2 - 20, paint);
                        if(backLine) {
                            cs.drawText(text, w - bottomMargin, mValue2 - 20, strokePaint);
                        }
                        cs.restore();
                    } else {
                        cs.save();
                        cs.drawText(text, marginRight, h - bottomMargin, paint);
                        if(backLine) {
                            cs.drawText(text, marginRight, h - bottomMargin, strokePaint);
                        }
                        cs.restore();
                    }
                }
            }
        } else {
            // Without adaptive orientation, orientation and camera are ignored and the text is a
            // single upright line at the bottom-left.
            cs.drawText(text, marginRight, h - bottomMargin, paint);
            if(backLine) {

                cs.drawText(text, marginRight, h - bottomMargin, strokePaint);
            }
        }
        return dest;
    }

    /**
     * Sends a scan-file broadcast carrying a file URI built from the path, so the media store can
     * index the new photo.
     */
    public static void scanMediaFile(Context context, String mCurrentPhotoPath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(mCurrentPhotoPath));
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * Covers the whole image with a fixed caption repeated in rows and columns. It uses white at
     * alpha 80 out of 255, so the photo shows through. The caption shrinks like the single
     * watermark until it fits the width minus a side margin, for example under 2800 pixels on a
     * 3000x4000 photo.
     */
    public static Bitmap addTiledWatermark(Bitmap src) {
        int mValue = Math.min(src.getWidth(), src.getHeight());
        int textSize = mValue / 20;
        String text = "Фото для Техосмотра ";

        int widthDst = src.getWidth();
        int heightDst = src.getHeight();

        Bitmap dest = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas cs = new Canvas(dest);
        cs.drawBitmap(src, 0f, 0f, null);
        Paint paint = new Paint();

        paint.setColor(Color.WHITE); paint.setAlpha(80);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        int marginInit = mValue / 30;
        int margin = mValue / 30;

        while (paint.measureText(text) > widthDst - margin - margin) {
            textSize = textSize - 1;
            paint.setTextSize(textSize);
        }

        int margin0 = 3;

        // i counts down from the height, so rows sit at y = height - i. The first baseline is at y
        // 0, where most of that row falls above the canvas. Each following row is textSize + 3
        // lower, for example every 123 pixels if the size settles at 120. Columns advance by the
        // caption's measured width, and its trailing space separates the repeats.
        for(int i = src.getHeight() ; i > 0 ; i= i - (textSize + margin0)){
            for(int j = marginInit ; j < src.getWidth() ; j = j + (int)paint.measureText(text)){
                cs.drawText(text, j, heightDst - i, paint);
            }
        }
        return dest;
    }

    /**
     * Only the degrees carry the sign, because minutes and seconds are printed as absolute values.
     * For example, -33.5 gives -33° 30′ 0.000000″, and -0.5 gives -0° 30′ 0.000000″.
     */
    public static String toDegreesMinutesSeconds(double _latitude) {

        // The % operator keeps the sign of the dividend, so minutes turn negative for negative
        // input and are printed through abs. For 55.755, minutes are about 45.3 and seconds about
        // 18, giving roughly 55° 45′ 18.000000″. The default locale decides the decimal separator
        // in the seconds.
        double minutes = (_latitude % 1) * 60;
        double seconds = (Math.abs(minutes) % 1) * 60;

        return String.format(Locale.getDefault(), "%s%d° %d′ %f″", _latitude < 0 ? "-" : "", Math.abs((int) _latitude), (int) Math.abs(minutes), seconds);
    }

    public static String formatCoordinate(double coordinate, Context context) {
        Formatter formatter = new Formatter();
        SharedPreferences sharedPref = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
        // The stored precision, "8" by default, is spliced into the pattern as %.8f, so the value
        // must be a plain non-negative integer string. Locale.ROOT keeps a dot as the separator.
        // With "4", the value 55.75583 formats as "55.7558".
        String mCoordLength = sharedPref.getString(context.getString(R.string.coord_len_pref), "8");
        formatter.format(Locale.ROOT, "%." + mCoordLength + "f", coordinate);
        String result = formatter.toString();
        formatter.close();
        return result;
    }

    public static boolean isGoogleAccountLinked(Context context){
        // True whenever GoogleSignIn still reports a last signed-in account on this device. This
        // needs no network call.
        GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount(context);
        return googleSignInAccount != null;
    }

    public static Bitmap flipHorizontal(Bitmap origin) {
        Matrix matrix = new Matrix();
        // Scaling x by -1 around the centre mirrors the image left to right. createBitmap returns
        // a new filtered bitmap of the same size.
        matrix.postScale(-1.0f, 1.0f, origin.getWidth() / 2f, origin.getHeight() / 2f);
        Bitmap flip = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
        return flip;
    }

    public static void showUploadNotification(Context context, Bitmap bitmap, int uploadPref, String folderName) {
        String titleNotification = "";
        int notificationID = 0;

        // Cases 3 and 4 share id 3, so an FTP error notification replaces an FTP success one and
        // the other way round. Any other value keeps id 0 and an empty title, so it replaces the
        // Google Drive notice.
        switch (uploadPref) {
            case 0:
                notificationID = 0;
                titleNotification = "Фото успешно загружено на Google Диск";
                break;
            case 1:
                notificationID = 1;
                titleNotification = "Фото успешно загружено на " + folderName;
                break;
            case 2:
                notificationID = 2;
                titleNotification = "Фото успешно загружено на Яндекс.Диск";
                break;
            case 3:
                notificationID = 3;
                titleNotification = "Фото успешно загружено на FTP";
                break;
            case 4:
                notificationID = 3;
                titleNotification = "Некорректные данные для подключения к FTP";
                break;
        }

        Notifications.Builder builder = new Notifications.Builder(context, "1");

        builder.notification.icon = R.drawable.photoforto_notif;
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setLargeIcon(bitmap);
        builder.priority = Notification.PRIORITY_DEFAULT;
        builder.channelId = "1";
        builder.setAutoCancel(true);
        Notifications.BigTextStyle bigStyle = new Notifications.BigTextStyle();
        bigStyle.bigText(titleNotification);
        builder.setStyle(bigStyle);
        Intent snoozeIntent = new Intent();
        // The content intent wraps an empty Intent with request code 0 and no flags. Auto-cancel
        // removes the notification once it is tapped.
        builder.contentIntent = PendingIntent.getActivity(context, 0, snoozeIntent, 0);
        Notification notification = builder.build();
        Notifier notificationManager = new Notifier(context);
        notificationManager.notify(notificationID, notification);
    }

    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // postRotate turns the image about its origin, and createBitmap sizes the result to the
        // rotated bounds. A 90-degree turn of 3000x4000 therefore yields 4000x3000.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Builds a User from the Build fields and stored preferences, then writes it with setValue to
     * users/<device_id>. This replaces that whole node. fcmToken must be non-null because isEmpty
     * is called on it. Without a stored device_id, the key falls back to 0.
     */
    public static void uploadUserInfo(Context context, String fcmToken){
        User user = new User();

        user.setManufacture(Build.MANUFACTURER);
        user.setBrand(Build.BRAND);
        user.setDevice(Build.DEVICE);
        user.setModel(Build.MODEL);
        user.setAndroidVersion(String.valueOf(Build.VERSION.SDK_INT));

        SharedPreferences sharedPref = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);

        // An explicit token takes priority. An empty one falls back to the token saved under
        // "fcm_token", which itself defaults to an empty string.
        if(!fcmToken.isEmpty())
        user.setFcmToken(fcmToken); else
            user.setFcmToken(sharedPref.getString("fcm_token", ""));

        user.setDeviceId(sharedPref.getInt("device_id", 0));
        user.setEquipId(sharedPref.getString("equipment_id", ""));

        user.setAppVersion("1.12.15");

        long timestamp = System.currentTimeMillis();
        // The current time is stored as text formatted by the shared DateUtils formatter, not as
        // milliseconds.
        String date = DateUtils.dateTimeFormat.format(timestamp);
        user.setTimestamp(date);

        String gDriveEmail = sharedPref.getString("user_email", "");
        // Each email field is only set when its stored value is non-empty, so the written user
        // leaves blank emails unset.
        if(!gDriveEmail.isEmpty()) {
            user.setgDriveEmail(gDriveEmail);
        }

        String userEmail = sharedPref.getString("email_pref", "");
        if(!userEmail.isEmpty()){
            user.setUserEmail(userEmail);
        }

        CloudDatabase.getInstance()
                .getReference("users")
                .child(String.valueOf(sharedPref.getInt("device_id", 0)))
                .setValue(user);
    }

    /**
     * Lowercases the whole message, turns each Russian lowercase letter into Latin letters and
     * replaces spaces with underscores. ъ is dropped and ь becomes an apostrophe. Every other
     * character passes through lowercased, so "Привет Мир" becomes "privet_mir". The buffer
     * reserves four characters per input character, matching the longest mapping, "shch".
     */
    public static String transliterate(String message) {
        String messageLower = message.toLowerCase(Locale.ROOT);
        StringBuffer builder = new StringBuffer(message.length() * 4);
        for (int i = 0; i < message.length(); i++) {
            // Characters are read from the lowercased copy, so capital Cyrillic letters hit the
            // same cases as lowercase ones.
            char ch = messageLower.charAt(i);
            switch (ch) {
                case ' ':
                    builder.append('_');
                    break;

                case 'а':
                    builder.append('a');
                    break;

                case 'б':
                    builder.append('b');
                    break;

                case 'в':
                    builder.append('v');
                    break;

                case 'г':
                    builder.append('g');
                    break;

                case 'д':
                    builder.append('d');
                    break;

                case 'е':
                    builder.append('e');
                    break;

                case 'ё':
                    builder.append("yo");
                    break;

                case 'ж':
                    builder.append("zh");
                    break;

                case 'з':
                    builder.append('z');
                    break;

                case 'и':
                    builder.append('i');
                    break;

                case 'й':
                    builder.append("iy");
                    break;

                case 'к':
                    builder.append('k');
                    break;

                case 'л':
                    builder.append('l');
                    break;

                case 'м':
                    builder.append('m');
                    break;

                case 'н':
                    builder.append('n');
                    break;

                case 'о':
                    builder.append('o');
                    break;

                case 'п':
                    builder.append('p');
                    break;

                case 'р':
                    builder.append('r');
                    break;

                case 'с':
                    builder.append('s');
                    break;

                case 'т':
                    builder.append('t');
                    break;

                case 'у':
                    builder.append('u');
                    break;

                case 'ф':
                    builder.append('f');
                    break;

                case 'х':
                    builder.append('h');
                    break;

                case 'ц':
                    builder.append('c');
                    break;

                case 'ч':
                    builder.append("ch");
                    break;

                case 'ш':
                    builder.append("sh");
                    break;

                case 'щ':
                    builder.append("shch");
                    break;

                case 'ъ':
                    break;

                case 'ы':
                    builder.append('y');
                    break;

                case 'ь':
                    builder.append('\'');
                    break;

                case 'э':
                    builder.append('e');
                    break;

                case 'ю':
                    builder.append("yu");
                    break;

                case 'я':
                    builder.append("ya");
                    break;

                default:
                    builder.append(messageLower.charAt(i));
            }
        }
        return builder.toString();
    }
}
