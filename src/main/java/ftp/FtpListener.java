package ftp;

/**
 * The FTP listener under the name UploadToFtpWorker implements.
 */
public interface FtpListener extends app.ftp.FtpListener {
}
