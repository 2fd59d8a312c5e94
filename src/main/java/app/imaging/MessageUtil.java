/*
 * Small string helpers, plus a consumer that casts its input to Throwable and reads its message,
 * discarding the result.
 */
package app.imaging;

import callbacks.ValueConsumer;

public final class MessageUtil implements ValueConsumer {

	public static final MessageUtil INSTANCE = new MessageUtil();

	@Override
	public void accept(Object o) {
		// A non-Throwable argument throws ClassCastException here.
		final Throwable t = (Throwable) o;
		t.getMessage();
	}

	public static String concatFour(String a, String b, String c, String d) {
		return a + b + c + d;
	}

	public static void appendWithSeparator(StringBuilder state, String part, char separator, String name) {
		state.append(part);
		state.append(separator);
		state.append(name);
	}

	public static String directionName(int direction) {
		// 1 maps to INBOUND, 2 to OUTBOUND, and any other value to the literal text "null".
		return direction == 1 ? "INBOUND" : (direction == 2 ? "OUTBOUND" : "null");
	}

}
