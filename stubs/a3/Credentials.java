// Stand-in for the Yandex Disk REST SDK's Credentials (obfuscated package): the OAuth token the client sends.
package a3;

public class Credentials {
    public final String token;

    public Credentials(String user, String token, int kind, Object unused) {
        this.token = token;
    }
}
