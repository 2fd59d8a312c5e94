// Stand-in for the Yandex Disk REST SDK's base of its HTTP status-code exceptions (made-up name).
package exceptions;

public class YandexUploadException extends mc.ServerIOException {
}
