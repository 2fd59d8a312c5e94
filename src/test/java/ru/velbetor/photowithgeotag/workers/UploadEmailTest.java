package ru.velbetor.photowithgeotag.workers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jakarta.mail.BodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

@RunWith(RobolectricTestRunner.class)
public class UploadEmailTest {
    private final GreenMail mail = new GreenMail(new ServerSetup(0, "127.0.0.1", "smtp"))
            .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());

    @After
    public void stopServer() {
        mail.stop();
    }

    @Test
    public void photoIsMailedAsAttachment() throws Exception {
        mail.start();
        System.setProperty("photo.smtp.host", "127.0.0.1");
        System.setProperty("photo.smtp.port", String.valueOf(mail.getSmtp().getPort()));
        ListenableWorker.Result result = UploadWork.run(new UploadToEmailWorker(UploadWork.context(), new WorkerParameters(
                UploadWork.input("А123ВС.jpg", null).putInt("device_id", 42).putString("email", "owner@example.com").build())));

        assertTrue(result instanceof ListenableWorker.Result.Success);
        MimeMessage[] received = mail.getReceivedMessages();
        assertEquals(1, received.length);
        assertEquals("owner@example.com", received[0].getAllRecipients()[0].toString());
        assertEquals("Фото для Техосмотра А123ВС.jpg 42", received[0].getSubject());
        // Parsed from the raw source: both javax.mail (the app's) and jakarta.mail (GreenMail's) are on the test path.
        BodyPart attachment = new MimeMultipart(received[0].getDataHandler().getDataSource()).getBodyPart(1);
        assertEquals("А123ВС.jpg", attachment.getFileName());
        assertArrayEquals(UploadWork.BYTES, attachment.getInputStream().readAllBytes());
    }
}
