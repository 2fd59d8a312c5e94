// Stand-in for the Yandex Disk REST SDK's Credentials (obfuscated): the OAuth token the client sends.
package a3;

public class s_2 {
    public final String token;

    public s_2(String user, String token, int kind, Object unused) {
        this.token = token;
    }
}
