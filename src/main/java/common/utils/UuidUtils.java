/*
 * Returns a new random UUID in its 36-character hyphenated text form.
 */
package common.utils;

import java.util.UUID;

public class UuidUtils {
	public static String generateUuid() {
		UUID uuid = UUID.randomUUID();
		String uuidStr = uuid.toString();
		return uuidStr;
	}
}
