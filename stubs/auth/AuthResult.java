// Stand-in for com.yandex.authsdk.YandexAuthToken (Yandex LoginSDK).
package auth;

public class AuthResult {
    public String value;

    public AuthResult(String value) {
        this.value = value;
    }
}
