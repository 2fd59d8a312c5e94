// Stand-in for com.yandex.authsdk.YandexAuthException (Yandex LoginSDK).
package auth;

public class AuthException extends Exception {
}
