package ru.velbetor.photowithgeotag.email;

import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * One mail with a text body and file attachments, sent over SMTP to photo.smtp.host:photo.smtp.port.
 * It authenticates as user only when the password is not empty.
 */
public class Mail {
    public final String user;
    public final String password;
    public String[] to;
    public String from;
    public String subject;
    public String body;
    public final Multipart multipart = new MimeMultipart();

    public Mail(String user, String password) {
        this.user = user;
        this.password = password;
    }

    public void setTo(String[] to) {
        this.to = to;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void addAttachment(String path, String name) throws Exception {
        MimeBodyPart part = new MimeBodyPart();
        part.setDataHandler(new DataHandler(new FileDataSource(path)));
        part.setFileName(name);
        multipart.addBodyPart(part);
    }

    public boolean send() throws Exception {
        final boolean auth = !password.isEmpty();
        Properties props = new Properties();
        props.setProperty("mail.smtp.host", System.getProperty("photo.smtp.host"));
        props.setProperty("mail.smtp.port", System.getProperty("photo.smtp.port"));
        props.setProperty("mail.smtp.auth", String.valueOf(auth));
        Session session = Session.getInstance(props, !auth ? null : new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(user, password);
            }
        });
        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(from));
        InternetAddress[] addresses = new InternetAddress[to.length];
        for (int i = 0; i < to.length; i++) {
            addresses[i] = new InternetAddress(to[i]);
        }
        message.setRecipients(MimeMessage.RecipientType.TO, addresses);
        message.setSubject(subject, "UTF-8");
        MimeBodyPart text = new MimeBodyPart();
        text.setText(body, "UTF-8");
        multipart.addBodyPart(text, 0);
        message.setContent(multipart);
        Transport.send(message);
        return true;
    }
}
