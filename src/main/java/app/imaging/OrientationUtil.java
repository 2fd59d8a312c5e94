/*
 * Collects camera orientation math and lenient string formatting. getRelativeImageRotation
 * combines two rotations in degrees and logs its inputs and result when the tag is loggable, and
 * surfaceRotationToDegrees turns Surface constants into degrees. lenientFormat fills %s
 * placeholders with lenientToString output, so a throwing toString produces a description instead
 * of an exception. The get and onResult overrides serve the value-provider and task-callback
 * interfaces.
 */
package app.imaging;

import android.view.Surface;

import config.ValueProvider;

import java.util.logging.Level;
import java.util.logging.Logger;

import logging.Logger2;

import ru.velbetor.photowithgeotag.R;

import settings.FlagValues;

import tasks.Task;
import tasks.TaskCallback;

public class OrientationUtil implements ValueProvider, TaskCallback {

	public static final OrientationUtil INSTANCE = new OrientationUtil();

	public static final int[] ROTATION_ATTRS = new int[]{
		R.attr.maxHeightPct,
		R.attr.maxWidthPct};

	public static int getRelativeImageRotation(int destRotationDegrees, int sourceRotationDegrees, boolean isOppositeFacing) {
		int result;
		// Opposite facing subtracts and adds 360 so inputs in 0..359 stay non-negative: dest 90,
		// source 0 gives (0-90+360)%360 = 270, while same facing gives (0+90)%360 = 90.
		result = isOppositeFacing ? (sourceRotationDegrees - destRotationDegrees + 360) % 360 : (sourceRotationDegrees + destRotationDegrees) % 360;
		if (Logger2.isLoggable("CameraOrientationUtil")) {
			Logger2.log("CameraOrientationUtil",
				String.format("getRelativeImageRotation: destRotationDegrees=%s, sourceRotationDegrees=%s, isOppositeFacing=%s, result=%s",
					destRotationDegrees, sourceRotationDegrees, isOppositeFacing, result));
		}

		return result;
	}

	public static int surfaceRotationToDegrees(int surfaceRotation) {
		int degrees;
		switch (surfaceRotation) {
		case Surface.ROTATION_0:
			degrees = 0;
			break;
		case Surface.ROTATION_90:
			degrees = 90;
			break;
		case Surface.ROTATION_180:
			degrees = 180;
			break;
		case Surface.ROTATION_270:
			degrees = 270;
			break;
		default:
			// Only the four Surface rotation constants are accepted; anything else throws.
			throw new IllegalArgumentException("Unsupported surface rotation: " + surfaceRotation);
		}
		return degrees;
	}

	@Override
	public Object get() {
		return (int) FlagValues.INSTANCE.get().defaultTimeout();
	}


	@Override
	public Object onResult(Task task) {
		// A failed task's exception is read but not rethrown, and the callback returns null in
		// every case.
		if (!task.isSuccessful()) {
			task.getException();
		}
		return null;
	}


	public static String lenientFormat(
		String template, Object... args) {
		template = String.valueOf(template); // null -> "null"

		// A null array is formatted as a single "(Object[])null" argument.
		if (args == null) {
			args = new Object[]{"(Object[])null"};
		} else {
			for (int i = 0; i < args.length; i++) {
				// Converting in place overwrites the caller's array when the varargs are passed as
				// an explicit array.
				args[i] = lenientToString(args[i]);
			}
		}

		// start substituting the arguments into the '%s' placeholders
		StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
		int templateStart = 0;
		int i = 0;
		// Each argument takes the next %s: for "a%sb%s" with the single argument x, the loop ends
		// when arguments run out, and the rest of the template is copied verbatim, giving "axb%s".
		while (i < args.length) {
			int placeholderStart = template.indexOf("%s", templateStart);
			if (placeholderStart == -1) {
				break;
			}
			builder.append(template, templateStart, placeholderStart);
			builder.append(args[i++]);
			templateStart = placeholderStart + 2;
		}
		builder.append(template, templateStart, template.length());

		// if we run out of placeholders, append the extra args in square braces
		if (i < args.length) {
			builder.append(" [");
			builder.append(args[i++]);
			while (i < args.length) {
				builder.append(", ");
				builder.append(args[i++]);
			}
			builder.append(']');
		}

		return builder.toString();
	}

	/**
	 * Returns the string representation of {@code object}, "null" for {@code null}, or a
	 * "&lt;class@hash threw exception&gt;" description if {@code object.toString()} throws.
	 *
	 * @param object the object for which to return a string
	 */
	private static String lenientToString(Object object) {
		if (object == null) {
			return "null";
		} else {
			try {
				return object.toString();
			} catch (Exception e) {
				// Default toString() behavior - see Object.toString()
				String objectToString =
					object.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(object));
				Logger.getLogger("com.google.common.base.Strings")
					.log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e);
				return "<" + objectToString + " threw " + e.getClass().getName() + ">";
			}
		}
	}


	/**
	 * True for null as well as for the zero-length string.
	 */
	public static boolean isNullOrEmpty(String string) {
		return string == null || string.isEmpty();
	}


}
