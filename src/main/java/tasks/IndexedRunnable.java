package tasks;

import app.ftp.FtpClient;
import app.ftp.FtpListener;
import logging.ErrorLogger;

/**
 * Connects owner.client to owner.host ("host[:port]", port 21 by default) and logs in (kind 3, the
 * only kind built). On a 230 reply it sets owner.connected under owner.lock; FtpClient.connect waits
 * for this thread to end.
 */
public final class IndexedRunnable implements Runnable {
    public final FtpClient owner;

    public IndexedRunnable(FtpClient owner, FtpListener listener, int kind) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        String host = owner.host;
        int port = 21;
        int colon = host.lastIndexOf(':');
        try {
            if (colon >= 0) {
                port = Integer.parseInt(host.substring(colon + 1));
                host = host.substring(0, colon);
            }
            owner.client.connect(host, port);
            if (owner.client.login(owner.user, owner.password)) {
                synchronized (owner.lock) {
                    owner.connected = true;
                }
            }
        } catch (Exception e) {
            ErrorLogger.error(e, "FTP connect failed.");
        }
    }
}
