/*
 * Uploads one local file over the owner's shared FtpConnection: it creates and enters the remote
 * directory, asks for binary type, stores the file in passive mode, sends one more command and
 * then tears the connection down. It runs on the thread that FtpClient.upload joins, and it
 * changes fields of owner.client directly without taking owner.lock.
 */
package app.ftp;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.Socket;

import ftpclient.FtpConnection;
import ftpcommand.CommandNames;
import ftpreply.ReplyCodes;

public final class UploadTask implements Runnable {
    public final FtpClient owner;
    public final String remoteDir;
    public final String localPath;
    public final String remoteName;
    public final FtpListener listener;

    public UploadTask(FtpClient ftpClient, String remoteDir, String localPath, String remoteName, FtpListener listener) {
        this.owner = ftpClient;
        this.remoteDir = remoteDir;
        this.localPath = localPath;
        this.remoteName = remoteName;
        this.listener = listener;
    }

    public final void run() {
        BufferedInputStream fileInputStream = null;
        try {
            // The MKD reply is not checked, so CWD follows whether the directory was newly made or
            // already there.
            this.owner.client.sendCommand("MKD", this.remoteDir);
            this.owner.client.sendCommand("CWD", this.remoteDir);
            FtpConnection typeClient = this.owner.client;
            // Remember the transfer type only when the server accepts it
            if (ReplyCodes.isPositive(typeClient.sendCommand(CommandNames.get(39), "I"))) {
                typeClient.fileType = FtpConnection.BINARY_FILE_TYPE;
            }
            fileInputStream = new BufferedInputStream(new FileInputStream(this.localPath));
            FtpConnection transferClient = this.owner.client;
            transferClient.connectionMode = FtpConnection.PASSIVE_LOCAL_DATA_CONNECTION_MODE;
            transferClient.dataHost = null;
            transferClient.dataPort = -1;
            transferClient.storeFile(this.remoteName, fileInputStream);
            this.owner.rootDir.getAbsolutePath();
            // The stream is closed here on success; the catch block closes it on failure.
            fileInputStream.close();
            this.owner.client.sendCommandCode(25, null);
            // Close the connection and reset the client state
            FtpConnection closingClient = this.owner.client;
            Socket socket = closingClient.socket;
            if (socket != null) {
                try {
                    // Each close has its own try, so one failing close still lets the others run
                    // and the fields below be cleared.
                    socket.close();
                } catch (IOException e) {
                }
            }
            Closeable input = closingClient.input;
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
            Closeable output = closingClient.output;
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                }
            }
            // Clearing these references after the closes leaves no stale socket, stream or reply
            // on the shared client.
            closingClient.socket = null;
            closingClient.input = null;
            closingClient.output = null;
            closingClient.reader = null;
            closingClient.writer = null;
            closingClient.replyPending = false;
            closingClient.lastReply = null;
            closingClient.resetState();
        } catch (Exception e) {
            // Every failure ends here and is handed to the listener.
            e.toString();
            // The stream is still null when the failure came from a command sent before the file
            // was opened.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException closeError) {
                }
            }
            this.listener.onUploadFailed(e);
        }
    }
}
