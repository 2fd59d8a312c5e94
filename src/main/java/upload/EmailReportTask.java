/*
 * Sends one report email with a single attachment and records the outcome in results[0] and
 * doneLatch. run first recovers the mail password from a stored encoded value. It then mails
 * attachmentPath, named after vehicleNumber, to the one recipient, with vehicleNumber and reportId
 * in the subject. A send that returns true stores Success, and a false return or an earlier throw
 * stores Retry. Only the success path adds a notification and an analytics event.
 */
package upload;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;

import androidx.work.ListenableWorker;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.security.Key;
import java.util.concurrent.CountDownLatch;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.ftp.PhotoUtils;
import logging.ErrorLogger;
import ru.velbetor.photowithgeotag.R;
import ru.velbetor.photowithgeotag.email.Mail;

public final class EmailReportTask implements Runnable {
    public final Context context;
    public final String recipient;
    public final String vehicleNumber;
    public final int reportId;
    public final String attachmentPath;
    public final ListenableWorker.Result[] results;
    public final CountDownLatch doneLatch;
    public final SharedPreferences prefs;

    public EmailReportTask(Context context, String recipient, String vehicleNumber, int reportId,
                           String attachmentPath, ListenableWorker.Result[] results,
                           CountDownLatch doneLatch, SharedPreferences prefs) {
        this.context = context;
        this.recipient = recipient;
        this.vehicleNumber = vehicleNumber;
        this.reportId = reportId;
        this.attachmentPath = attachmentPath;
        this.results = results;
        this.doneLatch = doneLatch;
        this.prefs = prefs;
    }

    @Override
    public final void run() {
        String emailPwd = "";
        try {
            // The first key text joins a literal with the string resource z. Its decoded bytes are
            // re-encoded to Base64 text, and the bytes of that text are the XOR pad, including the
            // line ending that Base64.DEFAULT appends. Changing that flag would change the pad.
            String aesKey = ("LsdmaAyobTxq5g" + context.getString(R.string.z)).trim();
            byte[] aesKeyBytes = Base64.decode(aesKey, Base64.DEFAULT);
            Key aesJavaKey = new SecretKeySpec(aesKeyBytes, 0, aesKeyBytes.length, "AES");
            aesKey = Base64.encodeToString(aesJavaKey.getEncoded(), Base64.DEFAULT);
            byte[] emailPwdEnc = Base64.decode("PVwIADlqCDo4EyA7GlQNFk8wBmw9NgAAAA==", Base64.DEFAULT);
            byte[] aesKeyB = aesKey.getBytes();
            // Pad byte i % pad length is used, so the pad repeats over longer data: with a 10-byte
            // pad, byte 12 is XORed with pad byte 2.
            for (int i = 0; i < emailPwdEnc.length; i++) {
                emailPwdEnc[i] = (byte) (emailPwdEnc[i] ^ aesKeyB[i % aesKeyB.length]);
            }
            // The XOR output is itself Base64 text, and decoding it gives the AES ciphertext.
            emailPwdEnc = Base64.decode(new String(emailPwdEnc), Base64.DEFAULT);
            // The second key joins a literal with the string resource y and decrypts with AES in
            // ECB mode with PKCS5 padding. The plaintext is read as UTF-8.
            aesKey = ("TbSwaKOLQbXIQ" + context.getString(R.string.y)).trim();
            aesKeyBytes = Base64.decode(aesKey, Base64.DEFAULT);
            aesJavaKey = new SecretKeySpec(aesKeyBytes, 0, aesKeyBytes.length, "AES");
            Cipher cp = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cp.init(Cipher.DECRYPT_MODE, aesJavaKey);
            byte[] decv = cp.doFinal(emailPwdEnc);
            emailPwd = new String(decv, "UTF-8");
        } catch (Exception e) {
            // пароль остаётся пустым
        }
        Mail mail = new Mail("sender@mailer.example", emailPwd);
        String[] toArr = {recipient};
        mail.setTo(toArr);
        mail.setFrom("sender@mailer.example");
        mail.setSubject("Фото для Техосмотра " + vehicleNumber + " " + reportId);
        mail.setBody("Это сообщение создано автоматически, не нужно на него отвечать.");
        try {
            // A throw from addAttachment or send reaches the catch while results[0] is not yet
            // Success, so it ends as Retry.
            mail.addAttachment(attachmentPath, vehicleNumber);
            if (mail.send()) {
                ErrorLogger.info("Email was sent successfully.");
                results[0] = new ListenableWorker.Result.Success();
                // The latch is released before the notification and analytics steps. If those
                // throw, the catch keeps the Success, so the mail is not sent again.
                doneLatch.countDown();
                // The notification runs unless the preference is stored as false. It is passed 1
                // and the recipient.
                if (prefs.getBoolean(context.getString(R.string.notif_pref), true))
                    PhotoUtils.showUploadNotification(context, null, 1, recipient);
                Bundle bundle = new Bundle();
                bundle.putInt("device_id", prefs.getInt("device_id", 0));
                bundle.putString("email", recipient);
                FirebaseAnalytics.getInstance(context).logEvent("SUCCESSFUL_UPLOAD_EMAIL", bundle);
            } else {
                ErrorLogger.warn("Email was not sent.");
                // A false return from send yields Retry, not Failure.
                results[0] = new ListenableWorker.Result.Retry();
                doneLatch.countDown();
            }
        } catch (Exception e) {
            ErrorLogger.error(e, "Email was not sent.");
            if (!(results[0] instanceof ListenableWorker.Result.Success))
                results[0] = new ListenableWorker.Result.Retry();
            doneLatch.countDown();
        }
    }
}
