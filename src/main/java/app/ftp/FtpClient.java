/*
 * Holds one FtpConnection together with the host, user, password and a root directory, and runs
 * connect and upload on threads of their own while the caller waits. The connected flag is read
 * under lock, and upload refuses to start unless it is true.
 */
package app.ftp;

import java.io.File;
import java.net.ConnectException;

import ftpclient.FtpConnection;
import tasks.IndexedRunnable;

public class FtpClient {
    public FtpConnection client = new FtpConnection();
    public boolean connected = false;
    public final Object lock = new Object();
    public String host;
    public String user;
    public String password;
    public File rootDir;

    public FtpClient(String host, String user, String password, String rootDir) {
        this.host = host;
        this.user = user;
        this.password = password;
        this.rootDir = new File(rootDir);
    }

    /**
     * Starts the connect on a background thread, waits up to 5 s for that attempt to end, then checks
     * connected.
     */
    public void connect(FtpListener listener) throws ConnectException {
        Thread connectThread = new Thread(new IndexedRunnable(this, listener, 3));
        connectThread.start();

        try {
            // If the attempt is still running when the 5 s elapse, the check below can find
            // connected false and throw while that thread keeps going.
            connectThread.join(5000L);
        } catch (InterruptedException e) {
        }

        synchronized(this.lock) {
            if (!this.connected) {
                throw new ConnectException("FTPClient failed to connect to FTP server");
            }
        }
    }

    /**
     * Returns when the upload thread ends; UploadTask hands errors during the upload to the
     * listener.
     */
    public void upload(String localPath, FtpListener listener, String remoteName, String remoteDir) throws ConnectException {
        // The flag is checked before any thread starts, so an unconnected client fails at once in
        // the calling thread.
        synchronized(this.lock) {
            if (!this.connected) {
                throw new ConnectException("You cannot upload a file if you're not connected!");
            }
        }

        Thread uploadThread = new Thread(new UploadTask(this, remoteDir, localPath, remoteName, listener));
        uploadThread.start();
        try {
            // There is no timeout here, so the caller blocks for the whole transfer.
            uploadThread.join();
        } catch (InterruptedException e) {
        }
    }

}
