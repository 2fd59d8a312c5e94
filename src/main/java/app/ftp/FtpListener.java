package app.ftp;

/**
 * Marks the caller of an FTP connect or upload; it declares no methods.
 */
public interface FtpListener {
}
