// Stand-in for the FTP client the app bundles (made-up name), built on commons-net's FTPClient; commands go in UTF-8
// (RFC 2640), and the connection's socket, streams and control reader/writer are mirrored into public fields after
// connecting.
package ftpclient;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import ftpcommand.CommandNames;
import org.apache.commons.net.ftp.FTPClient;

public class FtpConnection extends FTPClient {
    public int fileType;
    public int connectionMode;
    public int dataPort = -1;
    public String dataHost;
    public Socket socket;
    public InputStream input;
    public OutputStream output;
    public BufferedReader reader;
    public BufferedWriter writer;
    public boolean replyPending;
    public String lastReply;

    @Override
    protected void _connectAction_() throws IOException {
        setControlEncoding(StandardCharsets.UTF_8.name());
        super._connectAction_();
        socket = _socket_;
        input = _input_;
        output = _output_;
        reader = _controlInput_;
        writer = _controlOutput_;
    }

    public int sendCommandCode(int command, String args) throws IOException {
        return sendCommand(CommandNames.get(command), args);
    }

    @Override
    public boolean storeFile(String remote, InputStream local) throws IOException {
        if (connectionMode == PASSIVE_LOCAL_DATA_CONNECTION_MODE) enterLocalPassiveMode();
        else enterLocalActiveMode();
        if (fileType == BINARY_FILE_TYPE) setFileType(BINARY_FILE_TYPE);
        return super.storeFile(remote, local);
    }

    public void resetState() {
        _socket_ = null;
        _input_ = null;
        _output_ = null;
        _controlInput_ = null;
        _controlOutput_ = null;
        fileType = ASCII_FILE_TYPE;
        connectionMode = ACTIVE_LOCAL_DATA_CONNECTION_MODE;
    }
}
