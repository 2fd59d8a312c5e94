package app.ftp;

/**
 * The caller of an FTP connect or upload; an upload that fails is handed back to it.
 */
public interface FtpListener {
    void onUploadFailed(Exception e);
}
