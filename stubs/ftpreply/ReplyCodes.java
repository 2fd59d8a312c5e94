// Stand-in for commons-net's FTPReply under a made-up name.
package ftpreply;

import org.apache.commons.net.ftp.FTPReply;

public final class ReplyCodes {
    public static boolean isPositive(int code) {
        return FTPReply.isPositiveCompletion(code);
    }
}
